// Small replacement for the tasks library's success listener.
package tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
