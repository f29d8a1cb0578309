// Small replacement for the AndroidX menu presenter.
package widget;

public final class MenuPresenter {
    public final menu.MenuModel menu;
    public menu.PresenterCallback callback;

    public MenuPresenter(menu.MenuModel menu) {
        this.menu = menu;
    }
}
