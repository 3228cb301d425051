/*
 * Empty result type with no fields or methods, used as a value to pass along.
 */
package results;

public class AdResult {
}
