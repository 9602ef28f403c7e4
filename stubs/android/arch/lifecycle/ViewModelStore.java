// Stand-in for android.arch.lifecycle:viewmodel (not served): the members the Support Library 28 classes call.
package android.arch.lifecycle;

import java.util.HashMap;

public class ViewModelStore {
    final HashMap<String, ViewModel> models = new HashMap<>();

    public final void clear() {
        for (ViewModel model : models.values()) {
            model.onCleared();
        }
        models.clear();
    }
}
