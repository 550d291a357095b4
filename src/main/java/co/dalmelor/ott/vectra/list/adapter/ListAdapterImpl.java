package co.dalmelor.ott.vectra.list.adapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A list adapter over a list of items. Written in Java so that its items read both as the
 * property {@code items} and as {@code getItems()} from Kotlin.
 */
public abstract class ListAdapterImpl<ItemType, CellType> implements ListAdapter<ItemType, CellType> {

    private List<ItemType> items = new ArrayList<>();
    private Function0<Unit> onItemsChangedListener;

    public abstract void bindView(CellType view, ItemType item);

    public List<ItemType> getItems() {
        return items;
    }

    public ItemType getItemAtPosition(int position) {
        return items.get(position);
    }

    @Override
    public void setItemsAndNotifyAboutChange(List<? extends ItemType> items) {
        this.items = new ArrayList<>(items);
        notifyAboutChange();
    }

    public void notifyAboutChange() {
        if (onItemsChangedListener != null) {
            onItemsChangedListener.invoke();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void bindViewAtPosition(CellType view, int position) {
        bindView(view, items.get(position));
    }

    @Override
    public void setOnItemsChangedListener(Function0<Unit> listener) {
        onItemsChangedListener = listener;
    }
}
