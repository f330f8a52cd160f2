package cn.com.jalmevan.transaction.shoppingcart.db;

import cn.com.jalmevan.transaction.shoppingcart.db.dao.GoodsDetailBeanEntity;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import io.realm.Realm;

/**
 * The purchase list (cart) in the local database: one row per product, keyed by
 * shoppingCartGoodsId. Each call opens and closes its own Realm, so it may run on any thread.
 */
public class PurchaseRealmManager {
    /**
     * Created lazily on first use. The instance holds no Realm; every method opens and closes its
     * own.
     */
    private static PurchaseRealmManager instance;

    /**
     * Synchronized so that two threads calling at once cannot each create an instance.
     */
    public static synchronized PurchaseRealmManager getInstance() {
        if (instance == null) {
            instance = new PurchaseRealmManager();
        }
        return instance;
    }

    /**
     * Adds the product, or replaces the row already kept for it; the row's time becomes now.
     */
    public void insert(final GoodsDetailBeanEntity entity) {
        // The time is set before the copy so that the stored row carries it. queryAllGoods orders
        // on this time, so adding a product again moves it to the top.
        entity.setShoppingCartTime(System.currentTimeMillis());
        write(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(entity);
            }
        });
    }

    /**
     * Saves a changed row (count, tick).
     */
    public void update(final GoodsDetailBeanEntity entity) {
        // Unlike insert, this leaves shoppingCartTime as it is, so changing the count or tick
        // keeps the row's place in the list.
        write(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(entity);
            }
        });
    }

    /**
     * The rows, newest first.
     */
    public List<GoodsDetailBeanEntity> queryAllGoods() {
        Realm realm = Realm.getDefaultInstance();
        try {
            List<GoodsDetailBeanEntity> list = realm.where(GoodsDetailBeanEntity.class).findAll();
            Collections.sort(list, new Comparator<GoodsDetailBeanEntity>() {
                @Override
                public int compare(GoodsDetailBeanEntity a, GoodsDetailBeanEntity b) {
                    return Long.compare(b.getShoppingCartTime(), a.getShoppingCartTime());
                }
            });
            return list;
        } finally {
            realm.close();
        }
    }

    /**
     * How many products the list holds.
     */
    public int queryAllGoodsCount() {
        Realm realm = Realm.getDefaultInstance();
        try {
            // count() returns a long. It is cast to int.
            return (int) realm.where(GoodsDetailBeanEntity.class).count();
        } finally {
            realm.close();
        }
    }

    /**
     * Removes the row with this id. The id is the primary key, so there is at most one such row;
     * an unknown id changes nothing.
     */
    public void delete(final String shoppingCartGoodsId) {
        write(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(GoodsDetailBeanEntity.class).equalTo("shoppingCartGoodsId", shoppingCartGoodsId).findAll().deleteAllFromRealm();
            }
        });
    }

    /**
     * Empties the list (at logout).
     */
    public void delAllGoods() {
        write(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(GoodsDetailBeanEntity.class);
            }
        });
    }

    /**
     * Every write runs in its own transaction on a Realm opened here, and the finally block closes
     * it even when the write fails. If execute throws, Realm cancels the transaction and the
     * exception reaches the caller.
     */
    private void write(Realm.Transaction transaction) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(transaction);
        } finally {
            realm.close();
        }
    }
}
