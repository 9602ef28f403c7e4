// Stand-in for android.arch.lifecycle:viewmodel (not served): the members the Support Library 28 classes call.
package android.arch.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
