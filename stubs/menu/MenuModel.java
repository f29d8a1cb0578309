// Small replacement for the AndroidX menu model.
package menu;

public class MenuModel {
    public boolean closed;

    public MenuModel getRoot() {
        return this;
    }

    /**
     * Only sets closed; AndroidX MenuBuilder.close also tells its presenters.
     */
    public void close(boolean allMenusAreClosing) {
        closed = true;
    }
}
