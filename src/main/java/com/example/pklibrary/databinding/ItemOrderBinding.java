/*
 * Binds the item_order layout, a ConstraintLayout root, to fourteen typed child views. These
 * include a BLConstraintLayout, a BLTextView and a plain View. Both inflate overloads end in bind,
 * which looks up every child in a fixed order and throws on the first one missing. Only when all
 * are found does it call the private constructor, so a live instance never has a null field. Each
 * field keeps the class its lookup asked for, so the layout must declare each id with a compatible
 * view class.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public final class ItemOrderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is typed as BLConstraintLayout, not ConstraintLayout, so callers get that subclass's
     * API without a cast.
     */
    @NonNull
    public final BLConstraintLayout expressContent;

    @NonNull
    public final TextView ioName;

    @NonNull
    public final TextView ioOrderDate;

    @NonNull
    public final TextView ioOrderNum;

    @NonNull
    public final TextView ioPrice;

    @NonNull
    public final TextView ioRealPrice;

    @NonNull
    public final TextView ioRealPricePre;

    @NonNull
    public final TextView ioState;

    /**
     * space is held only as a View, so callers get just View methods unless they cast.
     */
    @NonNull
    public final View space;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvAddressExpress;

    /**
     * This is typed as BLTextView, matching its lookup in bind.
     */
    @NonNull
    public final BLTextView tvCopy;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvNumExpress;

    /**
     * Nine of these parameters are plain TextView. Swapping two of them in a call would still
     * compile but would bind the wrong views, so the call in bind must keep this order.
     */
    private ItemOrderBinding(@NonNull ConstraintLayout rootView,
            @NonNull BLConstraintLayout expressContent, @NonNull TextView ioName,
            @NonNull TextView ioOrderDate, @NonNull TextView ioOrderNum,
            @NonNull TextView ioPrice, @NonNull TextView ioRealPrice,
            @NonNull TextView ioRealPricePre, @NonNull TextView ioState, @NonNull View space,
            @NonNull TextView tvAddress, @NonNull TextView tvAddressExpress,
            @NonNull BLTextView tvCopy, @NonNull TextView tvNum, @NonNull TextView tvNumExpress) {
        this.rootView = rootView;
        this.expressContent = expressContent;
        this.ioName = ioName;
        this.ioOrderDate = ioOrderDate;
        this.ioOrderNum = ioOrderNum;
        this.ioPrice = ioPrice;
        this.ioRealPrice = ioRealPrice;
        this.ioRealPricePre = ioRealPricePre;
        this.ioState = ioState;
        this.space = space;
        this.tvAddress = tvAddress;
        this.tvAddressExpress = tvAddressExpress;
        this.tvCopy = tvCopy;
        this.tvNum = tvNum;
        this.tvNumExpress = tvNumExpress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated with no parent and so gets no parent LayoutParams. The caller
        // supplies them when adding it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the inflated root and not parent.
        // parent is used only to build the root's LayoutParams.
        View root = inflater.inflate(R.layout.item_order, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true throws NullPointerException on this
            // call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required child that is missing; id then names it.
        int id;
        missingId: {
            id = R.id.express_content;
            // findChildViewById is generic, so the result is cast to the type of the local
            // variable. If the view under express_content is not a BLConstraintLayout, this throws
            // ClassCastException instead of the missing-view exception.
            BLConstraintLayout expressContent = ViewBindings.findChildViewById(rootView, id);
            if (expressContent == null) {
                break missingId;
            }

            id = R.id.io_name;
            TextView ioName = ViewBindings.findChildViewById(rootView, id);
            if (ioName == null) {
                break missingId;
            }

            id = R.id.io_order_date;
            TextView ioOrderDate = ViewBindings.findChildViewById(rootView, id);
            if (ioOrderDate == null) {
                break missingId;
            }

            id = R.id.io_order_num;
            TextView ioOrderNum = ViewBindings.findChildViewById(rootView, id);
            if (ioOrderNum == null) {
                break missingId;
            }

            id = R.id.io_price;
            TextView ioPrice = ViewBindings.findChildViewById(rootView, id);
            if (ioPrice == null) {
                break missingId;
            }

            id = R.id.io_real_price;
            TextView ioRealPrice = ViewBindings.findChildViewById(rootView, id);
            if (ioRealPrice == null) {
                break missingId;
            }

            id = R.id.io_real_price_pre;
            TextView ioRealPricePre = ViewBindings.findChildViewById(rootView, id);
            if (ioRealPricePre == null) {
                break missingId;
            }

            id = R.id.io_state;
            TextView ioState = ViewBindings.findChildViewById(rootView, id);
            if (ioState == null) {
                break missingId;
            }

            // The lookup accepts any view class here, since the local is typed View.
            id = R.id.space;
            View space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_address_express;
            TextView tvAddressExpress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressExpress == null) {
                break missingId;
            }

            // If this id resolves to a plain TextView, the generic cast to BLTextView throws
            // ClassCastException.
            id = R.id.tv_copy;
            BLTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_num_express;
            TextView tvNumExpress = ViewBindings.findChildViewById(rootView, id);
            if (tvNumExpress == null) {
                break missingId;
            }

            // Arguments are matched by position to the constructor. For example, swapping ioPrice
            // and ioRealPrice would compile but would show each value in the other's view.
            return new ItemOrderBinding((ConstraintLayout) rootView, expressContent, ioName,
                    ioOrderDate, ioOrderNum, ioPrice, ioRealPrice, ioRealPricePre, ioState, space,
                    tvAddress, tvAddressExpress, tvCopy, tvNum, tvNumExpress);
        }
        // This runs only after a break, when id holds the first lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
