// Stand-in for android.arch.lifecycle:livedata-core (not served): the members the Support Library 28 classes call.
package android.arch.lifecycle;

public interface Observer<T> {
    void onChanged(T t);
}
