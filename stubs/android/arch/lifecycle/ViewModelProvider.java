// Stand-in for android.arch.lifecycle:viewmodel (not served): the members the Support Library 28 classes call.
package android.arch.lifecycle;

public class ViewModelProvider {
    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    public static class NewInstanceFactory implements Factory {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            try {
                return modelClass.newInstance();
            } catch (Exception e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }

    private final ViewModelStore store;
    private final Factory factory;

    public ViewModelProvider(ViewModelStore store, Factory factory) {
        this.store = store;
        this.factory = factory;
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        // Unlike the library, keys lack its default-key prefix, and classes without a canonical
        // name aren't rejected.
        String key = modelClass.getCanonicalName();
        ViewModel model = store.models.get(key);
        if (!modelClass.isInstance(model)) {
            model = factory.create(modelClass);
            store.models.put(key, model);
        }
        return modelClass.cast(model);
    }
}
