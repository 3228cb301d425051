/*
 * Storage contract: save a batch of events as a raw Iterable, and clean up stored data.
 */
package storage;

public interface AdStore {

    void save(Iterable events);

    void cleanUp();
}
