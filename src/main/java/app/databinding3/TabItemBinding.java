/*
 * Base for one tab item binding: a card view plus a click listener, the tab the item stands for
 * and the currently selected tab. Each of the three is set through an abstract setter.
 */
package app.databinding3;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import tab.FortuneTab;

public abstract class TabItemBinding extends ViewDataBinding {

    public View.OnClickListener clickListener;
    public final CardView cardView;

    public FortuneTab tab;

    public FortuneTab selectedTab;

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setTab(FortuneTab fortuneTab);

    public abstract void setSelectedTab(FortuneTab fortuneTab);

    public TabItemBinding(Object _bindingComponent2, View _root, CardView cardView2) {
        super(_bindingComponent2, _root, 0);
        this.cardView = cardView2;
    }
}
