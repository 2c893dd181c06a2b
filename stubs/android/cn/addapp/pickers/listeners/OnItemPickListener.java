/* Stand-in for AndroidPicker (cn.addapp.pickers): written from the app's calls; not the library's code. */
package cn.addapp.pickers.listeners;

public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}
