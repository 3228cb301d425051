/*
 * A job that has the given store clean itself up and returns null as its result.
 */
package cleanup;

import storage.AdStore;
import tasks.TaskSupport;

public final class StoreTask implements TaskSupport.Job {
    public final AdStore store;

    public StoreTask(AdStore store) {
        this.store = store;
    }

    @Override
    public Object execute() {
        store.cleanUp();
        return null;
    }
}
