// Small replacement for the AndroidX widget library's callback marker.
package widget;

public interface WidgetCallback {
}
