/*
 * Base for product fragments: newInstance stores the bundle as arguments and the UcNextListener on
 * this same instance, returning it for chaining.
 */
package cn.com.jalmevan.transaction.product;

import android.os.Bundle;

import cn.com.jalmevan.base.BaseFragment;

public abstract class ProductFragment extends BaseFragment {
    protected UcNextListener ucNextListener;

    public ProductFragment newInstance(Bundle bundle, UcNextListener ucNextListener) {
        this.setArguments(bundle);
        this.ucNextListener = ucNextListener;
        return this;
    }
}
