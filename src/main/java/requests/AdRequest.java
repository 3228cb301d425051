/*
 * Empty request type with no fields or methods, used as a value to pass along.
 */
package requests;

public class AdRequest {
}
