/*
 * Builds a bottom dialog where the user picks a quantity for one product and adds it to the
 * purchase cart. The single field mCount is the shared quantity that the plus, minus, text field,
 * IME action and add button all read and write. The buttons step it by the product's minimum send
 * multiple, keeping it between the minimum send unit and the maximum sale stock. Typed input
 * replaces the count as entered and is checked only on IME Done or when adding. Adding saves the
 * entity through PurchaseRealmManager and posts a sticky DBGoodsUpdateEvent.
 */
package cn.com.jalmevan.transaction.other;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.databinding.DialogAddProductBinding;
import cn.com.jalmevan.transaction.shoppingcart.db.PurchaseRealmManager;
import cn.com.jalmevan.transaction.shoppingcart.db.dao.GoodsDetailBeanEntity;
import cn.com.jalmevan.utils.LoadImgUtils;
import cn.com.jalmevan.widget.dialog.MyDialog;
import cn.com.jalmevan.widget.toast.AlyToast;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;

/**
 * 加入购物车弹窗
 */
public class DialogAddProductUtil {


    /**
     * Quantity shared by every listener in the dialog. It persists across showDialog calls on the
     * same instance, and 0 means no quantity has been chosen yet.
     */
    int mCount = 0;

    /**
     * Returns a new object on each call, so each dialog starts with mCount at 0.
     */
    public static DialogAddProductUtil getInstance() {
        return new DialogAddProductUtil();
    }

    public void showDialog(Context context, final GoodsDetailBeanEntity goodsDetailBeanEntity) {
        // A first open starts at the minimum send unit, while a reused instance keeps its earlier
        // count.
        if (mCount == 0) {
            mCount = goodsDetailBeanEntity.getMinSendUnit();
        }
        final MyDialog myDialog = new MyDialog(context);
        final DialogAddProductBinding mBinding = DataBindingUtil.bind(View.inflate(context, R.layout.dialog_add_product, null));
        mBinding.setData(goodsDetailBeanEntity);
        LoadImgUtils.loadImageWithThumb(mBinding.imgProduct, goodsDetailBeanEntity.getThumbnail());
        mBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });

        // setFlags replaces all of the paint's flags, so anti-aliasing is turned back on
        // afterwards.
        mBinding.tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mBinding.tvOriginPrice.getPaint().setAntiAlias(true);


        // Minus starts disabled because the count begins at the minimum. Add stays grey until the
        // count is above 0.
        mBinding.imgSub.setEnabled(false);
        mBinding.tvAddCar.setEnabled(false);
        mBinding.tvAddCar.setBackgroundColor(Color.parseColor("#c0c0c0"));


        // Product type 1 shows a fixed text in place of the saleable stock number.
        mBinding.tvStock.setText("库存：" + (goodsDetailBeanEntity.getProductType() == 1 ? "有" : goodsDetailBeanEntity.getSaleableStock()));
        mBinding.tvCurrentNum.setText(mCount + "");
        // Puts the cursor after the number so typing appends to it.
        mBinding.tvCurrentNum.setSelection(mBinding.tvCurrentNum.getText().length());
        mBinding.tvNum.setText(mCount + "");
        mBinding.tvAmount.setText(getAmount(mCount, goodsDetailBeanEntity.getRealPrice()));

        if (mCount > 0) {
            mBinding.tvAddCar.setEnabled(true);
            mBinding.tvAddCar.setBackgroundColor(Color.parseColor("#0875f9"));
        }
        mBinding.imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // From 0 the first tap jumps to the minimum unit. Later taps add the multiple. For
                // example, with unit 6, multiple 3 and max 12: 6, 9, 12, and a fourth tap finds 15
                // > 12, disables plus, shows a toast and keeps 12.
                if (mCount == 0) {
                    mCount += goodsDetailBeanEntity.getMinSendUnit();
                } else {
                    if (mCount + goodsDetailBeanEntity.getMinSendMultiple() > goodsDetailBeanEntity.getMaxSaleStock()) {
                        mBinding.imgAdd.setEnabled(false);
                        AlyToast.show("已达到最大进货数量~");
                        return;
                    }

                    mCount += goodsDetailBeanEntity.getMinSendMultiple();
                    // Minus is re-enabled only once the count rises above the minimum unit.
                    if (mCount > goodsDetailBeanEntity.getMinSendUnit()) {
                        mBinding.imgSub.setEnabled(true);
                    }

                }
                mBinding.tvAddCar.setEnabled(true);
                mBinding.tvAddCar.setBackgroundColor(Color.parseColor("#0875f9"));
                mBinding.tvCurrentNum.setText(mCount + "");
                mBinding.tvNum.setText(mCount + "");
                mBinding.tvAmount.setText(getAmount(mCount, goodsDetailBeanEntity.getRealPrice()));


            }
        });

        mBinding.imgSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With unit 6 and multiple 3, a tap at 9 gives 6, and the next tap at 6 would give
                // 3 < 6, so minus is disabled and the count stays 6.
                if (mCount - goodsDetailBeanEntity.getMinSendMultiple() < goodsDetailBeanEntity.getMinSendUnit()) {
                    mBinding.imgSub.setEnabled(false);
                    AlyToast.show("已是最小进货数量~");
                    return;
                }
                mCount -= goodsDetailBeanEntity.getMinSendMultiple();
                // Dropping below the maximum re-enables plus, which a blocked add tap had
                // disabled.
                if (mCount < goodsDetailBeanEntity.getMaxSaleStock()) {
                    mBinding.imgAdd.setEnabled(true);
                }
                mBinding.tvCurrentNum.setText(mCount + "");
                mBinding.tvNum.setText(mCount + "");
                mBinding.tvAmount.setText(getAmount(mCount, goodsDetailBeanEntity.getRealPrice()));
            }
        });

        mBinding.tvAddCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isNumValid returns true when the quantity is acceptable. On false it has already
                // corrected mCount, and the field is rewritten to show the corrected value.
                if (isNumValid(goodsDetailBeanEntity)) {
                    goodsDetailBeanEntity.setBuyNum(mCount);
                    // The goods code becomes the cart id, and the item is saved as checked.
                    goodsDetailBeanEntity.setShoppingCartGoodsId(String.valueOf(goodsDetailBeanEntity.getGdCode()));
                    goodsDetailBeanEntity.setChecked(true);
                    PurchaseRealmManager.getInstance().insert(goodsDetailBeanEntity);
                    // Posted after the insert so cart observers read the new row. Being sticky, it
                    // also reaches subscribers that register later.
                    EventBus.getDefault().postSticky(new DBGoodsUpdateEvent());
                    AlyToast.show("成功加入进货单~");
                    myDialog.dismiss();
                } else {
                    mBinding.tvCurrentNum.setText(mCount + "");
                }
            }
        });

        mBinding.tvCurrentNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typed input bypasses the step rules. Any parsed number is taken as is, and the
                // real check waits for IME Done or add-to-cart. Text that does not parse, such as
                // one too large for an int, keeps the previous count and the field shows it again.
                if (!TextUtils.isEmpty(s)) {
                    try {
                        mCount = Integer.parseInt(s.toString());
                        mBinding.tvNum.setText(mCount + "");
                        mBinding.tvAmount.setText(getAmount(mCount, goodsDetailBeanEntity.getRealPrice()));
                        if (!mBinding.tvAddCar.isEnabled()) {
                            mBinding.tvAddCar.setEnabled(true);
                            mBinding.tvAddCar.setBackgroundColor(Color.parseColor("#0875f9"));
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        mBinding.tvCurrentNum.setText(mCount + "");
                    }

                } else {
                    mBinding.tvNum.setText("0");
                    mBinding.tvAmount.setText("¥0");
                    mCount = 0;

                }
            }

        });


        mBinding.tvCurrentNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Replaces mCount with what changeBuyNum returns for it. Returning false
                    // leaves the action to the default handling.
                    mCount = goodsDetailBeanEntity.changeBuyNum(mCount);
                    mBinding.tvCurrentNum.setText(mCount + "");
                }
                return false;
            }
        });
        myDialog.showBottom(mBinding.getRoot());
    }

    /**
     * Multiplies price by count and formats the result with two decimals, for example price "12.5"
     * and count 3 give "¥37.50". A null or unparsable price throws and yields "¥0".
     */
    private String getAmount(int count, String price) {
        try {
            //这里不能用double,否则会丢失精度
            BigDecimal countDecimal = BigDecimal.valueOf(count);
            BigDecimal priceDecimal = new BigDecimal(price);
            BigDecimal amount = priceDecimal.multiply(countDecimal);
            return "¥" + new DecimalFormat("#0.00").format(amount);
        } catch (Exception e) {
            return "¥0";
        }
    }


    /**
     * Writes the count into the entity before asking for its sale status, and a negative status
     * counts as invalid.
     */
    private boolean isNumValid(GoodsDetailBeanEntity goodsDetailBeanEntity) {
        goodsDetailBeanEntity.setBuyNum(mCount);
        goodsDetailBeanEntity.initSaleStatus();
        if (goodsDetailBeanEntity.getSaleStatus() < 0) {
            mCount = goodsDetailBeanEntity.changeBuyNum(mCount);
            return false;
        }
        return true;
    }
}
