/*
 * Maps GoodsDetailBeanEntity onto rows of the class_GoodsDetailBeanEntity table in a Realm
 * database. Each realmGet$/realmSet$ pair reads or writes one of 31 columns through the row held
 * in proxyState, using column positions cached in GoodsDetailBeanEntityColumnInfo. validateTable
 * checks an existing table against the expected columns, types, nullability, the
 * shoppingCartGoodsId primary key and its search index, and returns the resolved positions;
 * createRealmObjectSchema declares the same layout for a new schema. The static helpers turn JSON
 * objects, JSON streams or plain GoodsDetailBeanEntity instances into rows by primary key, and
 * createDetachedCopy turns a row back into a plain object. A proxy is bound to its row through a
 * shared object context that callers fill before construction and clear in a finally block.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import cn.com.jalmevan.transaction.shoppingcart.db.dao.GoodsDetailBeanEntity;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed subclass of GoodsDetailBeanEntity whose accessors bypass the inherited fields and go to
 * a Realm row. equals and hashCode compare that row's identity (Realm path, table name and row
 * index), not the field values, so two proxies over the same row are equal even if built at
 * different times.
 */
public class GoodsDetailBeanEntityRealmProxy extends GoodsDetailBeanEntity
        implements RealmObjectProxy, GoodsDetailBeanEntityRealmProxyInterface {

    /**
     * Caches the column position of each of the 31 persisted fields, so the accessors index rows
     * by number instead of resolving a name on every call. validateTable builds one instance per
     * validated table, and every proxy reads positions from the instance handed to it through the
     * object context.
     */
    static final class GoodsDetailBeanEntityColumnInfo extends ColumnInfo
            implements Cloneable {

        /**
         * Column position of gdCode. Every *Index field is filled by column name in the
         * constructor, so the order of these declarations does not have to match the table's
         * physical column order.
         */
        public long gdCodeIndex;
        public long storeCodeIndex;
        public long gdNameIndex;
        public long recommendedReasonIndex;
        public long unitIndex;
        public long minSendUnitIndex;
        public long minSendMultipleIndex;
        public long adviceSalePriceIndex;
        public long saleableStockIndex;
        public long specialOfferIndex;
        public long realPriceIndex;
        public long thumbnailIndex;
        public long detailIndex;
        public long imagesIndex;
        public long cartonSizeIndex;
        public long brandCodeIndex;
        public long brandNameIndex;
        public long brandLogoIndex;
        public long isCollectedIndex;
        public long productTypeIndex;
        public long cstTypeIndex;
        /**
         * Position of the primary key column. validateTable compares it with table.getPrimaryKey()
         * and rejects the table when they differ, so accessors can rely on this column being the
         * key.
         */
        public long shoppingCartGoodsIdIndex;
        public long bigCategoryIdIndex;
        public long bigCategoryNameIndex;
        public long innerCategoryIdIndex;
        public long innerCategoryNameIndex;
        public long checkedIndex;
        public long buyNumIndex;
        public long shoppingCartTimeIndex;
        public long saleStatusIndex;
        public long productionDateIndex;

        /**
         * Resolves each field's column by name through getValidColumnIndex, passing the realm path
         * and the class name along, and records the same name-to-position pairs in indicesMap so a
         * column can also be found by field name. There are 31 lookups, one per persisted field,
         * in the same order as FIELD_NAMES.
         */
        GoodsDetailBeanEntityColumnInfo(String path, Table table) {
            // Receives exactly 31 entries below, one per field, before setIndicesMap installs it.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(31);
            this.gdCodeIndex = getValidColumnIndex(path, table, "GoodsDetailBeanEntity", "gdCode");
            indicesMap.put("gdCode", this.gdCodeIndex);

            this.storeCodeIndex = getValidColumnIndex(path, table, "GoodsDetailBeanEntity", "storeCode");
            indicesMap.put("storeCode", this.storeCodeIndex);

            this.gdNameIndex = getValidColumnIndex(path, table, "GoodsDetailBeanEntity", "gdName");
            indicesMap.put("gdName", this.gdNameIndex);

            this.recommendedReasonIndex = getValidColumnIndex(path, table, "GoodsDetailBeanEntity", "recommendedReason");
            indicesMap.put("recommendedReason", this.recommendedReasonIndex);

            this.unitIndex = getValidColumnIndex(path, table, "GoodsDetailBeanEntity", "unit");
            indicesMap.put("unit", this.unitIndex);

            this.minSendUnitIndex = getValidColumnIndex(path, table, "GoodsDetailBeanEntity", "minSendUnit");
            indicesMap.put("minSendUnit", this.minSendUnitIndex);

            this.minSendMultipleIndex = getValidColumnIndex(path, table, "GoodsDetailBeanEntity", "minSendMultiple");
            indicesMap.put("minSendMultiple", this.minSendMultipleIndex);

            this.adviceSalePriceIndex = getValidColumnIndex(path, table, "GoodsDetailBeanEntity", "adviceSalePrice");
            indicesMap.put("adviceSalePrice", this.adviceSalePriceIndex);

            this.saleableStockIndex = getValidColumnIndex(path, table, "GoodsDetailBeanEntity", "saleableStock");
            indicesMap.put("saleableStock", this.saleableStockIndex);

            this.specialOfferIndex = getValidColumnIndex(path, table, "GoodsDetailBeanEntity", "specialOffer");
            indicesMap.put("specialOffer", this.specialOfferIndex);

            this.realPriceIndex = getValidColumnIndex(path, table, "GoodsDetailBeanEntity", "realPrice");
            indicesMap.put("realPrice", this.realPriceIndex);

            this.thumbnailIndex = getValidColumnIndex(path, table, "GoodsDetailBeanEntity", "thumbnail");
            indicesMap.put("thumbnail", this.thumbnailIndex);

            this.detailIndex = getValidColumnIndex(path, table, "GoodsDetailBeanEntity", "detail");
            indicesMap.put("detail", this.detailIndex);

            this.imagesIndex = getValidColumnIndex(path, table, "GoodsDetailBeanEntity", "images");
            indicesMap.put("images", this.imagesIndex);

            this.cartonSizeIndex = getValidColumnIndex(path, table, "GoodsDetailBeanEntity", "cartonSize");
            indicesMap.put("cartonSize", this.cartonSizeIndex);

            this.brandCodeIndex = getValidColumnIndex(path, table, "GoodsDetailBeanEntity", "brandCode");
            indicesMap.put("brandCode", this.brandCodeIndex);

            this.brandNameIndex = getValidColumnIndex(path, table, "GoodsDetailBeanEntity", "brandName");
            indicesMap.put("brandName", this.brandNameIndex);

            this.brandLogoIndex = getValidColumnIndex(path, table, "GoodsDetailBeanEntity", "brandLogo");
            indicesMap.put("brandLogo", this.brandLogoIndex);

            this.isCollectedIndex = getValidColumnIndex(path, table, "GoodsDetailBeanEntity", "isCollected");
            indicesMap.put("isCollected", this.isCollectedIndex);

            this.productTypeIndex = getValidColumnIndex(path, table, "GoodsDetailBeanEntity", "productType");
            indicesMap.put("productType", this.productTypeIndex);

            this.cstTypeIndex = getValidColumnIndex(path, table, "GoodsDetailBeanEntity", "cstType");
            indicesMap.put("cstType", this.cstTypeIndex);

            this.shoppingCartGoodsIdIndex = getValidColumnIndex(path, table, "GoodsDetailBeanEntity", "shoppingCartGoodsId");
            indicesMap.put("shoppingCartGoodsId", this.shoppingCartGoodsIdIndex);

            this.bigCategoryIdIndex = getValidColumnIndex(path, table, "GoodsDetailBeanEntity", "bigCategoryId");
            indicesMap.put("bigCategoryId", this.bigCategoryIdIndex);

            this.bigCategoryNameIndex = getValidColumnIndex(path, table, "GoodsDetailBeanEntity", "bigCategoryName");
            indicesMap.put("bigCategoryName", this.bigCategoryNameIndex);

            this.innerCategoryIdIndex = getValidColumnIndex(path, table, "GoodsDetailBeanEntity", "innerCategoryId");
            indicesMap.put("innerCategoryId", this.innerCategoryIdIndex);

            this.innerCategoryNameIndex = getValidColumnIndex(path, table, "GoodsDetailBeanEntity", "innerCategoryName");
            indicesMap.put("innerCategoryName", this.innerCategoryNameIndex);

            this.checkedIndex = getValidColumnIndex(path, table, "GoodsDetailBeanEntity", "checked");
            indicesMap.put("checked", this.checkedIndex);

            this.buyNumIndex = getValidColumnIndex(path, table, "GoodsDetailBeanEntity", "buyNum");
            indicesMap.put("buyNum", this.buyNumIndex);

            this.shoppingCartTimeIndex = getValidColumnIndex(path, table, "GoodsDetailBeanEntity", "shoppingCartTime");
            indicesMap.put("shoppingCartTime", this.shoppingCartTimeIndex);

            this.saleStatusIndex = getValidColumnIndex(path, table, "GoodsDetailBeanEntity", "saleStatus");
            indicesMap.put("saleStatus", this.saleStatusIndex);

            this.productionDateIndex = getValidColumnIndex(path, table, "GoodsDetailBeanEntity", "productionDate");
            indicesMap.put("productionDate", this.productionDateIndex);

            // Installed only after all 31 entries are in, so the map handed to the base class is
            // complete when the constructor returns.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites every cached position with those of another instance of the same class. The
         * cast throws ClassCastException if other is a different ColumnInfo subclass. Each of the
         * 31 fields must be listed here; a field added to the class but left out of this method
         * would keep its old position after a copy.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final GoodsDetailBeanEntityColumnInfo src = (GoodsDetailBeanEntityColumnInfo) other;
            this.gdCodeIndex = src.gdCodeIndex;
            this.storeCodeIndex = src.storeCodeIndex;
            this.gdNameIndex = src.gdNameIndex;
            this.recommendedReasonIndex = src.recommendedReasonIndex;
            this.unitIndex = src.unitIndex;
            this.minSendUnitIndex = src.minSendUnitIndex;
            this.minSendMultipleIndex = src.minSendMultipleIndex;
            this.adviceSalePriceIndex = src.adviceSalePriceIndex;
            this.saleableStockIndex = src.saleableStockIndex;
            this.specialOfferIndex = src.specialOfferIndex;
            this.realPriceIndex = src.realPriceIndex;
            this.thumbnailIndex = src.thumbnailIndex;
            this.detailIndex = src.detailIndex;
            this.imagesIndex = src.imagesIndex;
            this.cartonSizeIndex = src.cartonSizeIndex;
            this.brandCodeIndex = src.brandCodeIndex;
            this.brandNameIndex = src.brandNameIndex;
            this.brandLogoIndex = src.brandLogoIndex;
            this.isCollectedIndex = src.isCollectedIndex;
            this.productTypeIndex = src.productTypeIndex;
            this.cstTypeIndex = src.cstTypeIndex;
            this.shoppingCartGoodsIdIndex = src.shoppingCartGoodsIdIndex;
            this.bigCategoryIdIndex = src.bigCategoryIdIndex;
            this.bigCategoryNameIndex = src.bigCategoryNameIndex;
            this.innerCategoryIdIndex = src.innerCategoryIdIndex;
            this.innerCategoryNameIndex = src.innerCategoryNameIndex;
            this.checkedIndex = src.checkedIndex;
            this.buyNumIndex = src.buyNumIndex;
            this.shoppingCartTimeIndex = src.shoppingCartTimeIndex;
            this.saleStatusIndex = src.saleStatusIndex;
            this.productionDateIndex = src.productionDateIndex;

            // Takes over the source's name map as well, so the map and the 31 position fields
            // describe the same layout afterwards.
            setIndicesMap(src.getIndicesMap());
        }

        /**
         * Shallow copy through Object.clone, allowed by the Cloneable marker on this class. The
         * long positions are copied by value; any object reference held by the base class, such as
         * the indices map, is shared with the copy rather than duplicated.
         */
        @Override
        public final GoodsDetailBeanEntityColumnInfo clone() {
            return (GoodsDetailBeanEntityColumnInfo) super.clone();
        }

    }

    /**
     * Set once by realm$injectObjectContext; every accessor takes its column positions from here
     * rather than from the schema.
     */
    private GoodsDetailBeanEntityColumnInfo columnInfo;
    /**
     * Holds the realm, row, default-value flag and excluded fields for this proxy. It is null
     * until realm$injectObjectContext runs, and realmGet$proxyState exposes it to the static
     * helpers, which use it to read the realm path and row index.
     */
    private ProxyState<GoodsDetailBeanEntity> proxyState;
    /**
     * Persisted field names in the same order createRealmObjectSchema adds them and the ColumnInfo
     * constructor resolves them.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Filled in a static block, so the list is complete before any code can reach
        // getFieldNames.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("gdCode");
        fieldNames.add("storeCode");
        fieldNames.add("gdName");
        fieldNames.add("recommendedReason");
        fieldNames.add("unit");
        fieldNames.add("minSendUnit");
        fieldNames.add("minSendMultiple");
        fieldNames.add("adviceSalePrice");
        fieldNames.add("saleableStock");
        fieldNames.add("specialOffer");
        fieldNames.add("realPrice");
        fieldNames.add("thumbnail");
        fieldNames.add("detail");
        fieldNames.add("images");
        fieldNames.add("cartonSize");
        fieldNames.add("brandCode");
        fieldNames.add("brandName");
        fieldNames.add("brandLogo");
        fieldNames.add("isCollected");
        fieldNames.add("productType");
        fieldNames.add("cstType");
        fieldNames.add("shoppingCartGoodsId");
        fieldNames.add("bigCategoryId");
        fieldNames.add("bigCategoryName");
        fieldNames.add("innerCategoryId");
        fieldNames.add("innerCategoryName");
        fieldNames.add("checked");
        fieldNames.add("buyNum");
        fieldNames.add("shoppingCartTime");
        fieldNames.add("saleStatus");
        fieldNames.add("productionDate");
        // Wrapping makes the shared list read-only for every caller of getFieldNames; add() on it
        // throws UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Marks construction as finished, after which setters stop taking their under-construction
     * branch and write through to the row. proxyState is dereferenced here, so it must already be
     * set when this body runs; realm$injectObjectContext is the method that assigns it.
     */
    GoodsDetailBeanEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info, default-value flag and excluded fields out of the shared
     * object context into this proxy. Callers such as copyOrUpdate fill the context, construct the
     * proxy and then clear the context in a finally block, so the values must be captured here,
     * before that clear.
     */
    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // A second call returns at once, so a proxy already bound to a row is never rebound to
        // whatever the context holds later.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast holds because every objectContext.set call in this file passes
        // getColumnInfo(GoodsDetailBeanEntity.class).
        this.columnInfo = (GoodsDetailBeanEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<GoodsDetailBeanEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter calls made while the proxy is under construction reach
        // the row at all; see the setters' first branch.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the INTEGER column as a long. checkIfValid lets the Realm reject the read when it is
     * no longer usable, before the row is touched; all 31 getters start with this check.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$gdCode() {
        proxyState.getRealm$realm().checkIfValid();
        // No narrowing is needed: the column holds 64-bit integers and gdCode is a long, so any
        // stored value comes back unchanged.
        return (long) proxyState.getRow$realm().getLong(columnInfo.gdCodeIndex);
    }

    /**
     * Has two paths. While the proxy is under construction the value is written through the table
     * as a default, and only if the context allowed defaults; once built, the write goes through
     * the row after the Realm check. Every setter except the primary key's follows this pattern.
     */
    @Override
    public void realmSet$gdCode(long value) {
        if (proxyState.isUnderConstruction()) {
            // With defaults disabled, as in copy and copyOrUpdate which pass false, a value set
            // during construction is dropped and the row keeps what it was created with.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writes through the table with the row's index rather than through the row object;
            // the trailing true flags the value as a default.
            row.getTable().setLong(columnInfo.gdCodeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // No null case is needed: gdCode is a primitive long, and validateTable requires its
        // column to be non-nullable.
        proxyState.getRow$realm().setLong(columnInfo.gdCodeIndex, value);
    }

    /**
     * Returns null when the cell is null; string columns here must be nullable, as validateTable
     * checks.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$storeCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.storeCodeIndex);
    }

    /**
     * Same two paths as realmSet$gdCode, but a null value becomes a null cell through setNull
     * rather than being passed to setString.
     */
    @Override
    public void realmSet$storeCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null goes to setNull in both branches, so the string setters are only ever handed a
            // non-null value.
            if (value == null) {
                row.getTable().setNull(columnInfo.storeCodeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.storeCodeIndex, row.getIndex(), value, true);
            return;
        }
        // The validity check comes before the null test, so writing null to a proxy on an unusable
        // Realm fails the same way as writing text.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.storeCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.storeCodeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$gdName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.gdNameIndex);
    }

    /**
     * Follows the string-setter pattern of realmSet$storeCode for the gdName column;
     * createUsingJsonStream and createOrUpdateUsingJsonObject pass null here when the JSON value
     * is null.
     */
    @Override
    public void realmSet$gdName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.gdNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.gdNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.gdNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.gdNameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$recommendedReason() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.recommendedReasonIndex);
    }

    /**
     * recommendedReason uses the same null handling; an empty string is stored as text, and only a
     * Java null clears the cell.
     */
    @Override
    public void realmSet$recommendedReason(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.recommendedReasonIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.recommendedReasonIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.recommendedReasonIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.recommendedReasonIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$unit() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.unitIndex);
    }

    @Override
    public void realmSet$unit(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.unitIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.unitIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.unitIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.unitIndex, value);
    }

    /**
     * Narrows the stored 64-bit value to int with a cast. A value written as int always reads back
     * the same, but a larger stored value wraps, e.g. 4294967297 (2^32 + 1) would read back as 1.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$minSendUnit() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.minSendUnitIndex);
    }

    /**
     * The int widens to long without loss before setLong, so every int value, negative ones
     * included, round-trips through realmGet$minSendUnit.
     */
    @Override
    public void realmSet$minSendUnit(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.minSendUnitIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.minSendUnitIndex, value);
    }

    /**
     * Same int narrowing as realmGet$minSendUnit, over the minSendMultiple column.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$minSendMultiple() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.minSendMultipleIndex);
    }

    @Override
    public void realmSet$minSendMultiple(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.minSendMultipleIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.minSendMultipleIndex, value);
    }

    /**
     * adviceSalePrice is kept as text, not as a number, so no rounding or parsing happens here;
     * whatever string was written is returned.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$adviceSalePrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.adviceSalePriceIndex);
    }

    @Override
    public void realmSet$adviceSalePrice(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.adviceSalePriceIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.adviceSalePriceIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.adviceSalePriceIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.adviceSalePriceIndex, value);
    }

    /**
     * saleableStock is a long, so the full 64-bit range round-trips with no narrowing, unlike the
     * int getters.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$saleableStock() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.saleableStockIndex);
    }

    @Override
    public void realmSet$saleableStock(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.saleableStockIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.saleableStockIndex, value);
    }

    /**
     * specialOffer follows the nullable-string pattern; null means the cell was cleared or never
     * set.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$specialOffer() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.specialOfferIndex);
    }

    @Override
    public void realmSet$specialOffer(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.specialOfferIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.specialOfferIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.specialOfferIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.specialOfferIndex, value);
    }

    /**
     * realPrice, like adviceSalePrice, is stored as a string, so comparisons on it are textual
     * unless callers parse it.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$realPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.realPriceIndex);
    }

    @Override
    public void realmSet$realPrice(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.realPriceIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.realPriceIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.realPriceIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.realPriceIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$thumbnail() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.thumbnailIndex);
    }

    @Override
    public void realmSet$thumbnail(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.thumbnailIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.thumbnailIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.thumbnailIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.thumbnailIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$detail() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.detailIndex);
    }

    @Override
    public void realmSet$detail(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.detailIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.detailIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.detailIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.detailIndex, value);
    }

    /**
     * images is a single nullable string column; any list structure inside it is up to callers,
     * not this proxy.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$images() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.imagesIndex);
    }

    @Override
    public void realmSet$images(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imagesIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.imagesIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imagesIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.imagesIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$cartonSize() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cartonSizeIndex);
    }

    @Override
    public void realmSet$cartonSize(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cartonSizeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.cartonSizeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cartonSizeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cartonSizeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$brandCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.brandCodeIndex);
    }

    @Override
    public void realmSet$brandCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.brandCodeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.brandCodeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.brandCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.brandCodeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$brandName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.brandNameIndex);
    }

    @Override
    public void realmSet$brandName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.brandNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.brandNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.brandNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.brandNameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$brandLogo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.brandLogoIndex);
    }

    @Override
    public void realmSet$brandLogo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.brandLogoIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.brandLogoIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.brandLogoIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.brandLogoIndex, value);
    }

    /**
     * isCollected is an int in the model over an INTEGER column, narrowed with the same cast as
     * realmGet$minSendUnit.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$isCollected() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isCollectedIndex);
    }

    @Override
    public void realmSet$isCollected(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isCollectedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isCollectedIndex, value);
    }

    /**
     * productType reads through the same narrowing cast; values outside the int range would wrap
     * as shown for minSendUnit.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$productType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.productTypeIndex);
    }

    @Override
    public void realmSet$productType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.productTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.productTypeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$cstType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.cstTypeIndex);
    }

    @Override
    public void realmSet$cstType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.cstTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.cstTypeIndex, value);
    }

    /**
     * Reads the primary key string. It can be null only if the row was created with a null key,
     * which validateTable later rejects once such a row exists in a nullable key column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$shoppingCartGoodsId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.shoppingCartGoodsIdIndex);
    }

    /**
     * Never writes the key. While under construction the call does nothing; after construction it
     * runs the Realm check and then always throws. The key is supplied when the row is created, as
     * the second argument to createObjectInternal in copy and createOrUpdateUsingJsonObject, or
     * found by lookup in copyOrUpdate.
     */
    @Override
    public void realmSet$shoppingCartGoodsId(String value) {
        if (!proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            proxyState.getRealm$realm().checkIfValid();
            // The checkIfValid call above runs first, so a failing validity check surfaces before
            // this exception.
            throw new RealmException("Primary key field 'shoppingCartGoodsId' cannot be changed after object was created.");
        }
    }

    /**
     * bigCategoryId uses the int narrowing described at realmGet$minSendUnit.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$bigCategoryId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.bigCategoryIdIndex);
    }

    @Override
    public void realmSet$bigCategoryId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.bigCategoryIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.bigCategoryIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$bigCategoryName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bigCategoryNameIndex);
    }

    @Override
    public void realmSet$bigCategoryName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bigCategoryNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.bigCategoryNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bigCategoryNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.bigCategoryNameIndex, value);
    }

    /**
     * innerCategoryId uses the same int narrowing as bigCategoryId.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$innerCategoryId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.innerCategoryIdIndex);
    }

    @Override
    public void realmSet$innerCategoryId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.innerCategoryIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.innerCategoryIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$innerCategoryName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.innerCategoryNameIndex);
    }

    @Override
    public void realmSet$innerCategoryName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.innerCategoryNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.innerCategoryNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.innerCategoryNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.innerCategoryNameIndex, value);
    }

    /**
     * Reads a BOOLEAN column; validateTable requires it to be non-nullable, so there is no null
     * case to map.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$checked() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.checkedIndex);
    }

    /**
     * Boolean variant of the two-path setter, using setBoolean on the table during construction
     * and on the row afterwards.
     */
    @Override
    public void realmSet$checked(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.checkedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.checkedIndex, value);
    }

    /**
     * buyNum is narrowed from the stored long with the int cast, as in realmGet$minSendUnit.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$buyNum() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.buyNumIndex);
    }

    @Override
    public void realmSet$buyNum(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.buyNumIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.buyNumIndex, value);
    }

    /**
     * shoppingCartTime is a long column read without narrowing, so any 64-bit value stored is
     * returned exactly.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$shoppingCartTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.shoppingCartTimeIndex);
    }

    @Override
    public void realmSet$shoppingCartTime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.shoppingCartTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.shoppingCartTimeIndex, value);
    }

    /**
     * saleStatus is an int read with the same narrowing cast as the other int fields.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$saleStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.saleStatusIndex);
    }

    @Override
    public void realmSet$saleStatus(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.saleStatusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.saleStatusIndex, value);
    }

    /**
     * productionDate is stored as a nullable string, not as a date type, so no time-zone or format
     * conversion happens here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$productionDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.productionDateIndex);
    }

    /**
     * Last of the nullable-string setters; null clears the cell in both branches.
     */
    @Override
    public void realmSet$productionDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.productionDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.productionDateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productionDateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.productionDateIndex, value);
    }

    /**
     * Returns the existing class schema untouched when one named GoodsDetailBeanEntity is present,
     * and only otherwise creates it with the 31 fields in FIELD_NAMES order. For every field the
     * last flag is true for integer and boolean types and false for strings, matching the
     * nullability rules validateTable enforces.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("GoodsDetailBeanEntity")) {
            // Builds a new class schema only on this branch; the adds below define the column
            // types that the accessors and validateTable expect.
            RealmObjectSchema realmObjectSchema = realmSchema.create("GoodsDetailBeanEntity");
            realmObjectSchema.add("gdCode", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("storeCode", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("gdName", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("recommendedReason", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("unit", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("minSendUnit", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("minSendMultiple", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("adviceSalePrice", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("saleableStock", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("specialOffer", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("realPrice", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("thumbnail", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("detail", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("images", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("cartonSize", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("brandCode", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("brandName", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("brandLogo", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("isCollected", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("productType", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("cstType", RealmFieldType.INTEGER, false, false, true);
            // Only field with the first two flags set, lining up with validateTable's primary-key
            // and search-index checks for shoppingCartGoodsId.
            realmObjectSchema.add("shoppingCartGoodsId", RealmFieldType.STRING, true, true, true);
            realmObjectSchema.add("bigCategoryId", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("bigCategoryName", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("innerCategoryId", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("innerCategoryName", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("checked", RealmFieldType.BOOLEAN, false, false, true);
            realmObjectSchema.add("buyNum", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("shoppingCartTime", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("saleStatus", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("productionDate", RealmFieldType.STRING, false, false, false);
            return realmObjectSchema;
        }
        // The existing schema comes back as is, without its fields being compared against the list
        // above; validateTable is where a mismatch is caught.
        return realmSchema.get("GoodsDetailBeanEntity");
    }

    /**
     * Checks an open Realm's table against what this proxy expects and returns the resolved column
     * positions, throwing at the first mismatch. Order: table exists, column count, primary key,
     * then for each field presence, type and nullability. Every failure is a
     * RealmMigrationNeededException except a null in the key column, which is an
     * IllegalStateException.
     */
    public static GoodsDetailBeanEntityColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // The class_ prefix matches getTableName, so the table checked here is the one the
        // accessors read.
        if (!sharedRealm.hasTable("class_GoodsDetailBeanEntity")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'GoodsDetailBeanEntity' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_GoodsDetailBeanEntity");
        final long columnCount = table.getColumnCount();
        // Worked cases: 31 columns passes this block; 30 always fails; 33 fails unless
        // allowExtraColumns is true, in which case it is only logged and validation goes on with
        // the two extra columns ignored.
        if (columnCount != 31) {
            if (columnCount < 31) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 31 but was " + columnCount);
            }
            if (allowExtraColumns) {
                // The %1$d placeholder takes columnCount, so the log line carries the actual
                // count, e.g. 33.
                RealmLog.debug("Field count is more than expected - expected 31 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 31 but was " + columnCount);
            }
        }
        // Name-to-type map of every column actually in the table, extras included; the per-field
        // checks look fields up here by name, so physical column order does not matter.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks because the nullability and primary-key tests need column
        // positions, which this object resolves by name.
        final GoodsDetailBeanEntityColumnInfo columnInfo = new GoodsDetailBeanEntityColumnInfo(sharedRealm.getPath(), table);

        // Two failure cases: the table has no primary key at all, or its key sits on a different
        // column, whose name the message reads back via table.getPrimaryKey().
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'shoppingCartGoodsId' in existing Realm file. @PrimaryKey was added.");
        } else {
            if (table.getPrimaryKey() != columnInfo.shoppingCartGoodsIdIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field shoppingCartGoodsId");
            }
        }

        // From here each field gets three checks: the column exists, it has the expected type, and
        // its nullability matches the model field.
        if (!columnTypes.containsKey("gdCode")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'gdCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("gdCode") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'gdCode' in existing Realm file.");
        }
        // gdCode is a primitive long, so a nullable column cannot match it; primitive fields
        // reject nullable columns, the opposite of the string fields.
        if (table.isColumnNullable(columnInfo.gdCodeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'gdCode' does support null values in the existing Realm file. Use corresponding boxed type for field 'gdCode' or migrate using RealmObjectSchema.setNullable().");
        }

        // String fields follow the same three steps with the nullability test inverted: the column
        // must accept null, since the setters store a Java null with setNull.
        if (!columnTypes.containsKey("storeCode")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'storeCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("storeCode") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'storeCode' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.storeCodeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'storeCode' is required. Either set @Required to field 'storeCode' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("gdName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'gdName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("gdName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'gdName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.gdNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'gdName' is required. Either set @Required to field 'gdName' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("recommendedReason")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'recommendedReason' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("recommendedReason") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'recommendedReason' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.recommendedReasonIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'recommendedReason' is required. Either set @Required to field 'recommendedReason' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("unit")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'unit' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("unit") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'unit' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.unitIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'unit' is required. Either set @Required to field 'unit' or migrate using RealmObjectSchema.setNullable().");
        }

        // The message says int while the stored type is INTEGER, the same as for the long fields
        // gdCode and saleableStock; the int/long distinction exists only in the accessors, which
        // narrow with a cast.
        if (!columnTypes.containsKey("minSendUnit")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'minSendUnit' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("minSendUnit") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'minSendUnit' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.minSendUnitIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'minSendUnit' does support null values in the existing Realm file. Use corresponding boxed type for field 'minSendUnit' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("minSendMultiple")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'minSendMultiple' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("minSendMultiple") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'minSendMultiple' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.minSendMultipleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'minSendMultiple' does support null values in the existing Realm file. Use corresponding boxed type for field 'minSendMultiple' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("adviceSalePrice")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'adviceSalePrice' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("adviceSalePrice") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'adviceSalePrice' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.adviceSalePriceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'adviceSalePrice' is required. Either set @Required to field 'adviceSalePrice' or migrate using RealmObjectSchema.setNullable().");
        }

        // saleableStock is a long in the model but shares the INTEGER column type with the int
        // fields.
        if (!columnTypes.containsKey("saleableStock")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'saleableStock' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("saleableStock") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'saleableStock' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.saleableStockIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'saleableStock' does support null values in the existing Realm file. Use corresponding boxed type for field 'saleableStock' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("specialOffer")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'specialOffer' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("specialOffer") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'specialOffer' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.specialOfferIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'specialOffer' is required. Either set @Required to field 'specialOffer' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("realPrice")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'realPrice' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("realPrice") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'realPrice' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.realPriceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'realPrice' is required. Either set @Required to field 'realPrice' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("thumbnail")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'thumbnail' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("thumbnail") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'thumbnail' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.thumbnailIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'thumbnail' is required. Either set @Required to field 'thumbnail' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("detail")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'detail' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("detail") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'detail' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.detailIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'detail' is required. Either set @Required to field 'detail' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("images")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'images' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("images") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'images' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.imagesIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'images' is required. Either set @Required to field 'images' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("cartonSize")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cartonSize' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cartonSize") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'cartonSize' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.cartonSizeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'cartonSize' is required. Either set @Required to field 'cartonSize' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("brandCode")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'brandCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("brandCode") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'brandCode' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.brandCodeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'brandCode' is required. Either set @Required to field 'brandCode' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("brandName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'brandName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("brandName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'brandName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.brandNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'brandName' is required. Either set @Required to field 'brandName' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("brandLogo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'brandLogo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("brandLogo") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'brandLogo' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.brandLogoIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'brandLogo' is required. Either set @Required to field 'brandLogo' or migrate using RealmObjectSchema.setNullable().");
        }

        // isCollected is checked exactly like the other int fields: INTEGER type and non-nullable
        // column.
        if (!columnTypes.containsKey("isCollected")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isCollected' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isCollected") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'isCollected' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isCollectedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isCollected' does support null values in the existing Realm file. Use corresponding boxed type for field 'isCollected' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("productType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'productType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("productType") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'productType' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.productTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'productType' does support null values in the existing Realm file. Use corresponding boxed type for field 'productType' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("cstType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cstType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cstType") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'cstType' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.cstTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'cstType' does support null values in the existing Realm file. Use corresponding boxed type for field 'cstType' or migrate using RealmObjectSchema.setNullable().");
        }

        // The key column gets a different third and fourth check from every other field: a null
        // test on the data and a search-index test, instead of a plain nullability test.
        if (!columnTypes.containsKey("shoppingCartGoodsId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'shoppingCartGoodsId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("shoppingCartGoodsId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'shoppingCartGoodsId' in existing Realm file.");
        }
        // A nullable key column is tolerated as long as no cell holds null. Example: a nullable
        // column with zero null cells passes; one null cell throws IllegalStateException, which,
        // unlike the other failures here, is not a RealmMigrationNeededException.
        if (table.isColumnNullable(columnInfo.shoppingCartGoodsIdIndex) && table.findFirstNull(columnInfo.shoppingCartGoodsIdIndex) != Table.NO_MATCH) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'shoppingCartGoodsId'. Either maintain the same type for primary key field 'shoppingCartGoodsId', or remove the object with null value before migration.");
        }
        // Looks the column up by name again rather than using shoppingCartGoodsIdIndex; both
        // resolve the same column.
        if (!table.hasSearchIndex(table.getColumnIndex("shoppingCartGoodsId"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'shoppingCartGoodsId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        if (!columnTypes.containsKey("bigCategoryId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'bigCategoryId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bigCategoryId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'bigCategoryId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.bigCategoryIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'bigCategoryId' does support null values in the existing Realm file. Use corresponding boxed type for field 'bigCategoryId' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("bigCategoryName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'bigCategoryName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bigCategoryName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'bigCategoryName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.bigCategoryNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'bigCategoryName' is required. Either set @Required to field 'bigCategoryName' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("innerCategoryId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'innerCategoryId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("innerCategoryId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'innerCategoryId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.innerCategoryIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'innerCategoryId' does support null values in the existing Realm file. Use corresponding boxed type for field 'innerCategoryId' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("innerCategoryName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'innerCategoryName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("innerCategoryName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'innerCategoryName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.innerCategoryNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'innerCategoryName' is required. Either set @Required to field 'innerCategoryName' or migrate using RealmObjectSchema.setNullable().");
        }

        // The only BOOLEAN field; like the primitives it must be non-nullable.
        if (!columnTypes.containsKey("checked")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'checked' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("checked") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'checked' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.checkedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'checked' does support null values in the existing Realm file. Use corresponding boxed type for field 'checked' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("buyNum")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'buyNum' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("buyNum") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'buyNum' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.buyNumIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'buyNum' does support null values in the existing Realm file. Use corresponding boxed type for field 'buyNum' or migrate using RealmObjectSchema.setNullable().");
        }

        // shoppingCartTime is a long, checked like gdCode and saleableStock.
        if (!columnTypes.containsKey("shoppingCartTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'shoppingCartTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("shoppingCartTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'shoppingCartTime' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.shoppingCartTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'shoppingCartTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'shoppingCartTime' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("saleStatus")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'saleStatus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("saleStatus") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'saleStatus' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.saleStatusIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'saleStatus' does support null values in the existing Realm file. Use corresponding boxed type for field 'saleStatus' or migrate using RealmObjectSchema.setNullable().");
        }

        // Last field check; once it passes, all 31 expected fields have matched, and any extra
        // columns allowed earlier are left alone.
        if (!columnTypes.containsKey("productionDate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'productionDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("productionDate") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'productionDate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.productionDateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'productionDate' is required. Either set @Required to field 'productionDate' or migrate using RealmObjectSchema.setNullable().");
        }

        // The positions returned are the ones the accessors of every proxy on this table will use.
        return columnInfo;
    }

    /**
     * Same name validateTable looks up; the class_ prefix separates the table name from the class
     * name used in the schema.
     */
    public static String getTableName() {
        return "class_GoodsDetailBeanEntity";
    }

    /**
     * Returns the shared read-only list built in the static block; every call gives the same
     * instance.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Turns a JSON object into a managed row. With update true it first looks for an existing row
     * by shoppingCartGoodsId and binds a proxy to it; otherwise, or if none is found, it creates a
     * row with that key. Then each field present in the JSON is written; fields absent from the
     * JSON keep the row's current values.
     */
    @SuppressWarnings("cast")
    public static GoodsDetailBeanEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when creating a row from JSON.
        final List<String> excludeFields = Collections.<String> emptyList();
        GoodsDetailBeanEntity obj = null;
        // The lookup happens only when updating; with update false a fresh row is always created,
        // and an existing key is left for createObjectInternal to handle.
        if (update) {
            Table table = realm.getTable(GoodsDetailBeanEntity.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // isNull is true both for a missing key and for an explicit JSON null, so in either
            // case no lookup is made and rowIndex stays NO_MATCH.
            if (!json.isNull("shoppingCartGoodsId")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("shoppingCartGoodsId"));
            }
            // Example: update true and the key "A1" already present binds obj to that row, so the
            // fields below overwrite it; "A1" absent leaves obj null and a new row is created
            // below.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The proxy is bound to the found row with defaults disabled and no excluded
                    // fields; the context must be set before the constructor call so
                    // realm$injectObjectContext can read it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(GoodsDetailBeanEntity.class), false, Collections.<String> emptyList());
                    obj = new io.realm.GoodsDetailBeanEntityRealmProxy();
                } finally {
                    // Cleared in finally so the row and realm set here never leak into a proxy
                    // built later, even if construction throws.
                    objectContext.clear();
                }
            }
        }
        // Reached when not updating or when no row matched; a JSON object without the key field at
        // all is rejected here rather than given a made-up key.
        if (obj == null) {
            if (json.has("shoppingCartGoodsId")) {
                if (json.isNull("shoppingCartGoodsId")) {
                    // An explicit JSON null key creates a row with a null key; validateTable
                    // rejects such a row the next time it checks a nullable key column.
                    obj = (io.realm.GoodsDetailBeanEntityRealmProxy) realm.createObjectInternal(GoodsDetailBeanEntity.class, null, true, excludeFields);
                } else {
                    // getString coerces a non-string JSON value to text, so a numeric key 12
                    // becomes the key "12".
                    obj = (io.realm.GoodsDetailBeanEntityRealmProxy) realm.createObjectInternal(GoodsDetailBeanEntity.class, json.getString("shoppingCartGoodsId"), true, excludeFields);
                }
            } else {
                // Example: update true with the key missing skips the lookup above, leaves obj
                // null and ends here.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'shoppingCartGoodsId'.");
            }
        }
        // The key is not written again below: it was either used to create the row or matched an
        // existing one, and its setter would throw on a finished proxy.
        if (json.has("gdCode")) {
            if (json.isNull("gdCode")) {
                // A null for a primitive field is an error rather than a reset to zero; the throw
                // leaves any fields already written above in place on the row.
                throw new IllegalArgumentException("Trying to set non-nullable field 'gdCode' to null.");
            } else {
                ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$gdCode((long) json.getLong("gdCode"));
            }
        }
        // For nullable string fields an explicit JSON null clears the cell, while a missing key
        // leaves it untouched.
        if (json.has("storeCode")) {
            if (json.isNull("storeCode")) {
                ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$storeCode(null);
            } else {
                ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$storeCode((String) json.getString("storeCode"));
            }
        }
        if (json.has("gdName")) {
            if (json.isNull("gdName")) {
                ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$gdName(null);
            } else {
                ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$gdName((String) json.getString("gdName"));
            }
        }
        if (json.has("recommendedReason")) {
            if (json.isNull("recommendedReason")) {
                ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$recommendedReason(null);
            } else {
                ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$recommendedReason((String) json.getString("recommendedReason"));
            }
        }
        if (json.has("unit")) {
            if (json.isNull("unit")) {
                ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$unit(null);
            } else {
                ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$unit((String) json.getString("unit"));
            }
        }
        // getInt truncates a fractional number toward zero, so 3.9 is stored as 3.
        if (json.has("minSendUnit")) {
            if (json.isNull("minSendUnit")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'minSendUnit' to null.");
            } else {
                ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$minSendUnit((int) json.getInt("minSendUnit"));
            }
        }
        if (json.has("minSendMultiple")) {
            if (json.isNull("minSendMultiple")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'minSendMultiple' to null.");
            } else {
                ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$minSendMultiple((int) json.getInt("minSendMultiple"));
            }
        }
        if (json.has("adviceSalePrice")) {
            if (json.isNull("adviceSalePrice")) {
                ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$adviceSalePrice(null);
            } else {
                ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$adviceSalePrice((String) json.getString("adviceSalePrice"));
            }
        }
        // getLong is used for the long fields, so values beyond the int range survive here but
        // would not for the int fields.
        if (json.has("saleableStock")) {
            if (json.isNull("saleableStock")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'saleableStock' to null.");
            } else {
                ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$saleableStock((long) json.getLong("saleableStock"));
            }
        }
        if (json.has("specialOffer")) {
            if (json.isNull("specialOffer")) {
                ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$specialOffer(null);
            } else {
                ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$specialOffer((String) json.getString("specialOffer"));
            }
        }
        if (json.has("realPrice")) {
            if (json.isNull("realPrice")) {
                ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$realPrice(null);
            } else {
                ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$realPrice((String) json.getString("realPrice"));
            }
        }
        if (json.has("thumbnail")) {
            if (json.isNull("thumbnail")) {
                ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$thumbnail(null);
            } else {
                ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$thumbnail((String) json.getString("thumbnail"));
            }
        }
        if (json.has("detail")) {
            if (json.isNull("detail")) {
                ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$detail(null);
            } else {
                ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$detail((String) json.getString("detail"));
            }
        }
        if (json.has("images")) {
            if (json.isNull("images")) {
                ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$images(null);
            } else {
                ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$images((String) json.getString("images"));
            }
        }
        if (json.has("cartonSize")) {
            if (json.isNull("cartonSize")) {
                ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$cartonSize(null);
            } else {
                ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$cartonSize((String) json.getString("cartonSize"));
            }
        }
        if (json.has("brandCode")) {
            if (json.isNull("brandCode")) {
                ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$brandCode(null);
            } else {
                ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$brandCode((String) json.getString("brandCode"));
            }
        }
        if (json.has("brandName")) {
            if (json.isNull("brandName")) {
                ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$brandName(null);
            } else {
                ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$brandName((String) json.getString("brandName"));
            }
        }
        if (json.has("brandLogo")) {
            if (json.isNull("brandLogo")) {
                ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$brandLogo(null);
            } else {
                ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$brandLogo((String) json.getString("brandLogo"));
            }
        }
        // Same null rule as the other primitives; isCollected must be a number in the JSON when
        // present.
        if (json.has("isCollected")) {
            if (json.isNull("isCollected")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isCollected' to null.");
            } else {
                ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$isCollected((int) json.getInt("isCollected"));
            }
        }
        if (json.has("productType")) {
            if (json.isNull("productType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'productType' to null.");
            } else {
                ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$productType((int) json.getInt("productType"));
            }
        }
        if (json.has("cstType")) {
            if (json.isNull("cstType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cstType' to null.");
            } else {
                ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$cstType((int) json.getInt("cstType"));
            }
        }
        if (json.has("bigCategoryId")) {
            if (json.isNull("bigCategoryId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'bigCategoryId' to null.");
            } else {
                ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$bigCategoryId((int) json.getInt("bigCategoryId"));
            }
        }
        if (json.has("bigCategoryName")) {
            if (json.isNull("bigCategoryName")) {
                ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$bigCategoryName(null);
            } else {
                ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$bigCategoryName((String) json.getString("bigCategoryName"));
            }
        }
        if (json.has("innerCategoryId")) {
            if (json.isNull("innerCategoryId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'innerCategoryId' to null.");
            } else {
                ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$innerCategoryId((int) json.getInt("innerCategoryId"));
            }
        }
        if (json.has("innerCategoryName")) {
            if (json.isNull("innerCategoryName")) {
                ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$innerCategoryName(null);
            } else {
                ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$innerCategoryName((String) json.getString("innerCategoryName"));
            }
        }
        // getBoolean accepts a JSON boolean; the null case throws like every other primitive
        // field.
        if (json.has("checked")) {
            if (json.isNull("checked")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'checked' to null.");
            } else {
                ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$checked((boolean) json.getBoolean("checked"));
            }
        }
        if (json.has("buyNum")) {
            if (json.isNull("buyNum")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'buyNum' to null.");
            } else {
                ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$buyNum((int) json.getInt("buyNum"));
            }
        }
        // shoppingCartTime is read with getLong, keeping its full 64-bit range.
        if (json.has("shoppingCartTime")) {
            if (json.isNull("shoppingCartTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'shoppingCartTime' to null.");
            } else {
                ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$shoppingCartTime((long) json.getLong("shoppingCartTime"));
            }
        }
        if (json.has("saleStatus")) {
            if (json.isNull("saleStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'saleStatus' to null.");
            } else {
                ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$saleStatus((int) json.getInt("saleStatus"));
            }
        }
        // Last field handled; any JSON key not listed above is ignored by this method.
        if (json.has("productionDate")) {
            if (json.isNull("productionDate")) {
                ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$productionDate(null);
            } else {
                ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$productionDate((String) json.getString("productionDate"));
            }
        }
        // Returns the managed object, either the proxy bound to the updated row or the one created
        // by createObjectInternal.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a plain GoodsDetailBeanEntity, then copies it into
     * the Realm. Unlike the JSONObject path this never updates an existing row; every field is
     * buffered on the plain object first, and nothing touches the Realm until the whole object has
     * been read.
     */
    @SuppressWarnings("cast")
    public static GoodsDetailBeanEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain object, not a proxy, so the setters below only fill its fields and cannot fail
        // on the primary key.
        GoodsDetailBeanEntity obj = new GoodsDetailBeanEntity();
        // The stream must be positioned at the start of an object; endObject below consumes the
        // matching close.
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        // Fields may come in any order; a name seen twice keeps the later value on the plain
        // object.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("gdCode")) {
                // peek checks for a JSON null before any typed read, because nextLong or
                // nextString would fail on a null token.
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token before throwing, keeping the reader position
                    // consistent with what was read.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'gdCode' to null.");
                } else {
                    ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$gdCode((long) reader.nextLong());
                }
            } else if (name.equals("storeCode")) {
                // For string fields a JSON null is consumed and recorded as a Java null;
                // nextString also returns a JSON number in text form, e.g. 42 as "42".
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$storeCode(null);
                } else {
                    ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$storeCode((String) reader.nextString());
                }
            } else if (name.equals("gdName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$gdName(null);
                } else {
                    ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$gdName((String) reader.nextString());
                }
            } else if (name.equals("recommendedReason")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$recommendedReason(null);
                } else {
                    ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$recommendedReason((String) reader.nextString());
                }
            } else if (name.equals("unit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$unit(null);
                } else {
                    ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$unit((String) reader.nextString());
                }
            } else if (name.equals("minSendUnit")) {
                // nextInt parses numbers and numeric strings, but throws NumberFormatException for
                // a value that is not an exact int, such as 3.5.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'minSendUnit' to null.");
                } else {
                    ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$minSendUnit((int) reader.nextInt());
                }
            } else if (name.equals("minSendMultiple")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'minSendMultiple' to null.");
                } else {
                    ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$minSendMultiple((int) reader.nextInt());
                }
            } else if (name.equals("adviceSalePrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$adviceSalePrice(null);
                } else {
                    ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$adviceSalePrice((String) reader.nextString());
                }
            } else if (name.equals("saleableStock")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'saleableStock' to null.");
                } else {
                    ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$saleableStock((long) reader.nextLong());
                }
            } else if (name.equals("specialOffer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$specialOffer(null);
                } else {
                    ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$specialOffer((String) reader.nextString());
                }
            } else if (name.equals("realPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$realPrice(null);
                } else {
                    ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$realPrice((String) reader.nextString());
                }
            } else if (name.equals("thumbnail")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$thumbnail(null);
                } else {
                    ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$thumbnail((String) reader.nextString());
                }
            } else if (name.equals("detail")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$detail(null);
                } else {
                    ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$detail((String) reader.nextString());
                }
            } else if (name.equals("images")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$images(null);
                } else {
                    ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$images((String) reader.nextString());
                }
            } else if (name.equals("cartonSize")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$cartonSize(null);
                } else {
                    ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$cartonSize((String) reader.nextString());
                }
            } else if (name.equals("brandCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$brandCode(null);
                } else {
                    ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$brandCode((String) reader.nextString());
                }
            } else if (name.equals("brandName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$brandName(null);
                } else {
                    ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$brandName((String) reader.nextString());
                }
            } else if (name.equals("brandLogo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$brandLogo(null);
                } else {
                    ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$brandLogo((String) reader.nextString());
                }
            } else if (name.equals("isCollected")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isCollected' to null.");
                } else {
                    ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$isCollected((int) reader.nextInt());
                }
            } else if (name.equals("productType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'productType' to null.");
                } else {
                    ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$productType((int) reader.nextInt());
                }
            } else if (name.equals("cstType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cstType' to null.");
                } else {
                    ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$cstType((int) reader.nextInt());
                }
            } else if (name.equals("shoppingCartGoodsId")) {
                // A null key is accepted here and passed to the plain object; whether a null key
                // can be stored is settled later by copyToRealm.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$shoppingCartGoodsId(null);
                } else {
                    ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$shoppingCartGoodsId((String) reader.nextString());
                }
                // Set even when the key was null: this flag tracks only that the name appeared,
                // not that it had a value.
                jsonHasPrimaryKey = true;
            } else if (name.equals("bigCategoryId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'bigCategoryId' to null.");
                } else {
                    ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$bigCategoryId((int) reader.nextInt());
                }
            } else if (name.equals("bigCategoryName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$bigCategoryName(null);
                } else {
                    ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$bigCategoryName((String) reader.nextString());
                }
            } else if (name.equals("innerCategoryId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'innerCategoryId' to null.");
                } else {
                    ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$innerCategoryId((int) reader.nextInt());
                }
            } else if (name.equals("innerCategoryName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$innerCategoryName(null);
                } else {
                    ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$innerCategoryName((String) reader.nextString());
                }
            } else if (name.equals("checked")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'checked' to null.");
                } else {
                    ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$checked((boolean) reader.nextBoolean());
                }
            } else if (name.equals("buyNum")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'buyNum' to null.");
                } else {
                    ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$buyNum((int) reader.nextInt());
                }
            } else if (name.equals("shoppingCartTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'shoppingCartTime' to null.");
                } else {
                    ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$shoppingCartTime((long) reader.nextLong());
                }
            } else if (name.equals("saleStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'saleStatus' to null.");
                } else {
                    ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$saleStatus((int) reader.nextInt());
                }
            } else if (name.equals("productionDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$productionDate(null);
                } else {
                    ((GoodsDetailBeanEntityRealmProxyInterface) obj).realmSet$productionDate((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped, value and all, so extra JSON fields do not break
                // parsing.
                reader.skipValue();
            }
        }
        // Closes the object before the key check, so a missing key is reported only after the
        // whole object has been consumed.
        reader.endObject();
        // Example: an object with every field but shoppingCartGoodsId is fully read and then
        // rejected here, and nothing is written to the Realm.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'shoppingCartGoodsId'.");
        }
        // Hands the filled plain object to realm.copyToRealm, which creates the managed row.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object for the given one, in this order: reject objects from other
     * threads, return objects already in this Realm file, reuse the cache, update an existing row
     * by key when update is true, or else create a new row through copy. The cache maps source
     * objects to proxies within one copy operation.
     */
    public static GoodsDetailBeanEntity copyOrUpdate(Realm realm, GoodsDetailBeanEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Only managed objects are checked; an unmanaged GoodsDetailBeanEntity has no Realm and
        // skips this test and the next.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Runs after the thread check, so an object from the same file on another thread has
        // already thrown; a managed object from a different file on the same thread falls through
        // and is copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object already copied earlier in this operation maps straight to its proxy,
        // with no second lookup or write.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (GoodsDetailBeanEntity) cachedRealmObject;
        } else {
            GoodsDetailBeanEntity realmObject = null;
            // canUpdate starts as the caller's wish and drops to false when no row has the key,
            // sending control to copy.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(GoodsDetailBeanEntity.class);
                long pkColumnIndex = table.getPrimaryKey();
                // The key is read through the interface, so both plain objects and proxies from
                // other files supply it the same way.
                long rowIndex = table.findFirstString(pkColumnIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$shoppingCartGoodsId());
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // Defaults are disabled because the row already exists; the proxy only
                        // needs to be bound to it before update overwrites its fields.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(GoodsDetailBeanEntity.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.GoodsDetailBeanEntityRealmProxy();
                        // Cached before update runs, so a repeated reference to this source object
                        // reuses the same proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        // Cleared in finally so this row binding cannot leak into a proxy built
                        // afterwards.
                        objectContext.clear();
                    }
                }
            }
            // Example: update true and key "A1" found goes to update; key not found, or update
            // false, goes to copy, which creates a new row.
            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by newObject's shoppingCartGoodsId, then copies the other 30 fields
     * one by one through the setters. The key is not copied again because its setter throws on a
     * finished proxy; passing false disables defaults during construction, so only the values
     * copied here end up in the row.
     */
    public static GoodsDetailBeanEntity copy(Realm realm, GoodsDetailBeanEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A source object already in the cache returns its existing proxy, so one source object
        // never produces two rows in one operation.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (GoodsDetailBeanEntity) cachedRealmObject;
        } else {
            GoodsDetailBeanEntity realmObject = (GoodsDetailBeanEntity) realm.createObjectInternal(GoodsDetailBeanEntity.class, ((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$shoppingCartGoodsId(), false, Collections.<String>emptyList());
            // The cache entry goes in before any field is copied, so the same source object met
            // again later in this operation maps to this row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$gdCode(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$gdCode());
            ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$storeCode(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$storeCode());
            ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$gdName(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$gdName());
            ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$recommendedReason(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$recommendedReason());
            ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$unit(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$unit());
            ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$minSendUnit(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$minSendUnit());
            ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$minSendMultiple(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$minSendMultiple());
            ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$adviceSalePrice(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$adviceSalePrice());
            ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$saleableStock(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$saleableStock());
            ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$specialOffer(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$specialOffer());
            ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$realPrice(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$realPrice());
            ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$thumbnail(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$thumbnail());
            ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$detail(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$detail());
            ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$images(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$images());
            ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$cartonSize(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$cartonSize());
            ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$brandCode(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$brandCode());
            ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$brandName(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$brandName());
            ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$brandLogo(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$brandLogo());
            ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$isCollected(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$isCollected());
            ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$productType(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$productType());
            ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$cstType(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$cstType());
            ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$bigCategoryId(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$bigCategoryId());
            ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$bigCategoryName(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$bigCategoryName());
            ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$innerCategoryId(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$innerCategoryId());
            ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$innerCategoryName(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$innerCategoryName());
            ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$checked(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$checked());
            ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$buyNum(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$buyNum());
            ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$shoppingCartTime(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$shoppingCartTime());
            ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$saleStatus(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$saleStatus());
            ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$productionDate(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$productionDate());
            // The returned object is the managed proxy, not newObject; changes to newObject
            // afterwards do not reach the row.
            return realmObject;
        }
    }

    /**
     * Writes one object straight into the table through native setters without building a proxy,
     * and returns its row index. A key that already exists is an error here. Objects already
     * managed by this Realm file are not written again; their current row index is returned.
     */
    public static long insert(Realm realm, GoodsDetailBeanEntity object, Map<RealmModel,Long> cache) {
        // An object already in this file is returned by row index only; none of its fields are
        // rewritten.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(GoodsDetailBeanEntity.class);
        // The native table pointer is fetched once and reused by every set call below.
        long tableNativePtr = table.getNativeTablePointer();
        GoodsDetailBeanEntityColumnInfo columnInfo = (GoodsDetailBeanEntityColumnInfo) realm.schema.getColumnInfo(GoodsDetailBeanEntity.class);
        long pkColumnIndex = table.getPrimaryKey();
        // The key is read through the interface, so a plain object supplies its own field value.
        String primaryKeyValue = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$shoppingCartGoodsId();
        long rowIndex = Table.NO_MATCH;
        // For a null key no lookup is made, so control always reaches addEmptyRowWithPrimaryKey
        // with null and any conflict is left to that call.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Example: key "A1" not yet present adds a new row with "A1"; key "A1" present goes to the
        // duplicate error instead of overwriting.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else {
            // Reached only for an existing key; insert never overwrites a row, unlike
            // insertOrUpdate.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the fields are written, so the caller's cache knows this object's row
        // even if a later set fails.
        cache.put(object, rowIndex);
        // Primitive fields are always written, zero included, since they have no null state to
        // skip.
        Table.nativeSetLong(tableNativePtr, columnInfo.gdCodeIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$gdCode(), false);
        String realmGet$storeCode = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$storeCode();
        // A null string is not written, so the cell keeps the value the newly added row was given;
        // that is enough here because the row is always new.
        if (realmGet$storeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storeCodeIndex, rowIndex, realmGet$storeCode, false);
        }
        String realmGet$gdName = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$gdName();
        if (realmGet$gdName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.gdNameIndex, rowIndex, realmGet$gdName, false);
        }
        String realmGet$recommendedReason = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$recommendedReason();
        if (realmGet$recommendedReason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.recommendedReasonIndex, rowIndex, realmGet$recommendedReason, false);
        }
        String realmGet$unit = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$unit();
        if (realmGet$unit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unitIndex, rowIndex, realmGet$unit, false);
        }
        // Int fields widen to long for nativeSetLong, so the stored value equals the int exactly.
        Table.nativeSetLong(tableNativePtr, columnInfo.minSendUnitIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$minSendUnit(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.minSendMultipleIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$minSendMultiple(), false);
        String realmGet$adviceSalePrice = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$adviceSalePrice();
        if (realmGet$adviceSalePrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.adviceSalePriceIndex, rowIndex, realmGet$adviceSalePrice, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.saleableStockIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$saleableStock(), false);
        String realmGet$specialOffer = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$specialOffer();
        if (realmGet$specialOffer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.specialOfferIndex, rowIndex, realmGet$specialOffer, false);
        }
        String realmGet$realPrice = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$realPrice();
        if (realmGet$realPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.realPriceIndex, rowIndex, realmGet$realPrice, false);
        }
        String realmGet$thumbnail = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$thumbnail();
        if (realmGet$thumbnail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbnailIndex, rowIndex, realmGet$thumbnail, false);
        }
        String realmGet$detail = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$detail();
        if (realmGet$detail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.detailIndex, rowIndex, realmGet$detail, false);
        }
        String realmGet$images = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$images();
        if (realmGet$images != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imagesIndex, rowIndex, realmGet$images, false);
        }
        String realmGet$cartonSize = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$cartonSize();
        if (realmGet$cartonSize != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cartonSizeIndex, rowIndex, realmGet$cartonSize, false);
        }
        String realmGet$brandCode = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$brandCode();
        if (realmGet$brandCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandCodeIndex, rowIndex, realmGet$brandCode, false);
        }
        String realmGet$brandName = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$brandName();
        if (realmGet$brandName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandNameIndex, rowIndex, realmGet$brandName, false);
        }
        String realmGet$brandLogo = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$brandLogo();
        if (realmGet$brandLogo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandLogoIndex, rowIndex, realmGet$brandLogo, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isCollectedIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$isCollected(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.productTypeIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$productType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.cstTypeIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$cstType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.bigCategoryIdIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$bigCategoryId(), false);
        String realmGet$bigCategoryName = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$bigCategoryName();
        if (realmGet$bigCategoryName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bigCategoryNameIndex, rowIndex, realmGet$bigCategoryName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.innerCategoryIdIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$innerCategoryId(), false);
        String realmGet$innerCategoryName = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$innerCategoryName();
        if (realmGet$innerCategoryName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.innerCategoryNameIndex, rowIndex, realmGet$innerCategoryName, false);
        }
        // The boolean field uses its own native setter; like the primitives it is always written.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.checkedIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$checked(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.buyNumIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$buyNum(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shoppingCartTimeIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$shoppingCartTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.saleStatusIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$saleStatus(), false);
        String realmGet$productionDate = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$productionDate();
        if (realmGet$productionDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productionDateIndex, rowIndex, realmGet$productionDate, false);
        }
        // Returns the index of the row just added.
        return rowIndex;
    }

    /**
     * Batch form of insert for many objects. Table, pointer, column info and key position are
     * fetched once before the loop, and the per-object steps match the single-object insert,
     * including the duplicate-key error.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Everything looked up here is shared by all objects in the batch, which is why it sits
        // outside the loop.
        Table table = realm.getTable(GoodsDetailBeanEntity.class);
        long tableNativePtr = table.getNativeTablePointer();
        GoodsDetailBeanEntityColumnInfo columnInfo = (GoodsDetailBeanEntityColumnInfo) realm.schema.getColumnInfo(GoodsDetailBeanEntity.class);
        long pkColumnIndex = table.getPrimaryKey();
        GoodsDetailBeanEntity object = null;
        while (objects.hasNext()) {
            object = (GoodsDetailBeanEntity) objects.next();
            // An object already in the cache is skipped, so the same object appearing twice in the
            // iterator is written only once.
            if(!cache.containsKey(object)) {
                // An object already managed by this file only has its existing row index recorded,
                // and the loop moves on.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    // continue skips every write below for this object; the next object is
                    // processed normally.
                    continue;
                }
                String primaryKeyValue = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$shoppingCartGoodsId();
                long rowIndex = Table.NO_MATCH;
                // As in single insert, a null key skips the lookup and goes straight to adding a
                // row.
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                } else {
                    // A duplicate key stops the batch at this object; objects before it have
                    // already been written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Caching here also marks the object as done for any later occurrence in the same
                // iterator.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.gdCodeIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$gdCode(), false);
                String realmGet$storeCode = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$storeCode();
                if (realmGet$storeCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.storeCodeIndex, rowIndex, realmGet$storeCode, false);
                }
                String realmGet$gdName = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$gdName();
                if (realmGet$gdName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.gdNameIndex, rowIndex, realmGet$gdName, false);
                }
                String realmGet$recommendedReason = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$recommendedReason();
                if (realmGet$recommendedReason != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.recommendedReasonIndex, rowIndex, realmGet$recommendedReason, false);
                }
                String realmGet$unit = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$unit();
                if (realmGet$unit != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.unitIndex, rowIndex, realmGet$unit, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.minSendUnitIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$minSendUnit(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.minSendMultipleIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$minSendMultiple(), false);
                String realmGet$adviceSalePrice = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$adviceSalePrice();
                if (realmGet$adviceSalePrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.adviceSalePriceIndex, rowIndex, realmGet$adviceSalePrice, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.saleableStockIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$saleableStock(), false);
                String realmGet$specialOffer = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$specialOffer();
                if (realmGet$specialOffer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.specialOfferIndex, rowIndex, realmGet$specialOffer, false);
                }
                String realmGet$realPrice = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$realPrice();
                if (realmGet$realPrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.realPriceIndex, rowIndex, realmGet$realPrice, false);
                }
                String realmGet$thumbnail = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$thumbnail();
                if (realmGet$thumbnail != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.thumbnailIndex, rowIndex, realmGet$thumbnail, false);
                }
                String realmGet$detail = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$detail();
                if (realmGet$detail != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.detailIndex, rowIndex, realmGet$detail, false);
                }
                String realmGet$images = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$images();
                if (realmGet$images != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imagesIndex, rowIndex, realmGet$images, false);
                }
                String realmGet$cartonSize = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$cartonSize();
                if (realmGet$cartonSize != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cartonSizeIndex, rowIndex, realmGet$cartonSize, false);
                }
                String realmGet$brandCode = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$brandCode();
                if (realmGet$brandCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.brandCodeIndex, rowIndex, realmGet$brandCode, false);
                }
                String realmGet$brandName = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$brandName();
                if (realmGet$brandName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.brandNameIndex, rowIndex, realmGet$brandName, false);
                }
                String realmGet$brandLogo = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$brandLogo();
                if (realmGet$brandLogo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.brandLogoIndex, rowIndex, realmGet$brandLogo, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.isCollectedIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$isCollected(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.productTypeIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$productType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.cstTypeIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$cstType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.bigCategoryIdIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$bigCategoryId(), false);
                String realmGet$bigCategoryName = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$bigCategoryName();
                if (realmGet$bigCategoryName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bigCategoryNameIndex, rowIndex, realmGet$bigCategoryName, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.innerCategoryIdIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$innerCategoryId(), false);
                String realmGet$innerCategoryName = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$innerCategoryName();
                if (realmGet$innerCategoryName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.innerCategoryNameIndex, rowIndex, realmGet$innerCategoryName, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.checkedIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$checked(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.buyNumIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$buyNum(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.shoppingCartTimeIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$shoppingCartTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.saleStatusIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$saleStatus(), false);
                String realmGet$productionDate = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$productionDate();
                if (realmGet$productionDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productionDateIndex, rowIndex, realmGet$productionDate, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same key is overwritten instead of rejected, and every
     * field, nulls included, is written so the row ends up matching the object. Returns the row
     * index, new or existing.
     */
    public static long insertOrUpdate(Realm realm, GoodsDetailBeanEntity object, Map<RealmModel,Long> cache) {
        // An object already managed by this file is not rewritten; only its row index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(GoodsDetailBeanEntity.class);
        long tableNativePtr = table.getNativeTablePointer();
        GoodsDetailBeanEntityColumnInfo columnInfo = (GoodsDetailBeanEntityColumnInfo) realm.schema.getColumnInfo(GoodsDetailBeanEntity.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$shoppingCartGoodsId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Example: key "A1" present reuses that row; absent, or a null key, adds a new row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        }
        // Cached before the writes, as in insert.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.gdCodeIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$gdCode(), false);
        String realmGet$storeCode = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$storeCode();
        if (realmGet$storeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storeCodeIndex, rowIndex, realmGet$storeCode, false);
        } else {
            // Null is written explicitly because the row may be an existing one; skipping would
            // keep its old text. Example: a row with storeCode "S1" and an object with storeCode
            // null ends with a null cell.
            Table.nativeSetNull(tableNativePtr, columnInfo.storeCodeIndex, rowIndex, false);
        }
        String realmGet$gdName = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$gdName();
        if (realmGet$gdName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.gdNameIndex, rowIndex, realmGet$gdName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.gdNameIndex, rowIndex, false);
        }
        String realmGet$recommendedReason = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$recommendedReason();
        if (realmGet$recommendedReason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.recommendedReasonIndex, rowIndex, realmGet$recommendedReason, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.recommendedReasonIndex, rowIndex, false);
        }
        String realmGet$unit = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$unit();
        if (realmGet$unit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unitIndex, rowIndex, realmGet$unit, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unitIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.minSendUnitIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$minSendUnit(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.minSendMultipleIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$minSendMultiple(), false);
        String realmGet$adviceSalePrice = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$adviceSalePrice();
        if (realmGet$adviceSalePrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.adviceSalePriceIndex, rowIndex, realmGet$adviceSalePrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.adviceSalePriceIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.saleableStockIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$saleableStock(), false);
        String realmGet$specialOffer = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$specialOffer();
        if (realmGet$specialOffer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.specialOfferIndex, rowIndex, realmGet$specialOffer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.specialOfferIndex, rowIndex, false);
        }
        String realmGet$realPrice = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$realPrice();
        if (realmGet$realPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.realPriceIndex, rowIndex, realmGet$realPrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.realPriceIndex, rowIndex, false);
        }
        String realmGet$thumbnail = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$thumbnail();
        if (realmGet$thumbnail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbnailIndex, rowIndex, realmGet$thumbnail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailIndex, rowIndex, false);
        }
        String realmGet$detail = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$detail();
        if (realmGet$detail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.detailIndex, rowIndex, realmGet$detail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.detailIndex, rowIndex, false);
        }
        String realmGet$images = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$images();
        if (realmGet$images != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imagesIndex, rowIndex, realmGet$images, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imagesIndex, rowIndex, false);
        }
        String realmGet$cartonSize = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$cartonSize();
        if (realmGet$cartonSize != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cartonSizeIndex, rowIndex, realmGet$cartonSize, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cartonSizeIndex, rowIndex, false);
        }
        String realmGet$brandCode = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$brandCode();
        if (realmGet$brandCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandCodeIndex, rowIndex, realmGet$brandCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.brandCodeIndex, rowIndex, false);
        }
        String realmGet$brandName = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$brandName();
        if (realmGet$brandName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandNameIndex, rowIndex, realmGet$brandName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.brandNameIndex, rowIndex, false);
        }
        String realmGet$brandLogo = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$brandLogo();
        if (realmGet$brandLogo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandLogoIndex, rowIndex, realmGet$brandLogo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.brandLogoIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isCollectedIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$isCollected(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.productTypeIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$productType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.cstTypeIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$cstType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.bigCategoryIdIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$bigCategoryId(), false);
        String realmGet$bigCategoryName = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$bigCategoryName();
        if (realmGet$bigCategoryName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bigCategoryNameIndex, rowIndex, realmGet$bigCategoryName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bigCategoryNameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.innerCategoryIdIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$innerCategoryId(), false);
        String realmGet$innerCategoryName = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$innerCategoryName();
        if (realmGet$innerCategoryName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.innerCategoryNameIndex, rowIndex, realmGet$innerCategoryName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.innerCategoryNameIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.checkedIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$checked(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.buyNumIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$buyNum(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shoppingCartTimeIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$shoppingCartTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.saleStatusIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$saleStatus(), false);
        String realmGet$productionDate = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$productionDate();
        if (realmGet$productionDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productionDateIndex, rowIndex, realmGet$productionDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productionDateIndex, rowIndex, false);
        }
        // Returns the index of the row written, whether it was found or newly added.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: shared lookups before the loop, cache-based skipping of
     * repeats, and per object the same find-or-add step followed by writing every field, nulls
     * included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(GoodsDetailBeanEntity.class);
        long tableNativePtr = table.getNativeTablePointer();
        GoodsDetailBeanEntityColumnInfo columnInfo = (GoodsDetailBeanEntityColumnInfo) realm.schema.getColumnInfo(GoodsDetailBeanEntity.class);
        long pkColumnIndex = table.getPrimaryKey();
        GoodsDetailBeanEntity object = null;
        while (objects.hasNext()) {
            object = (GoodsDetailBeanEntity) objects.next();
            // Repeated objects in the iterator are written once, as in the batch insert.
            if(!cache.containsKey(object)) {
                // Objects already in this file only have their row index cached; their fields are
                // not rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$shoppingCartGoodsId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // No duplicate error in this path: an existing row is reused and its fields are
                // overwritten below.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.gdCodeIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$gdCode(), false);
                String realmGet$storeCode = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$storeCode();
                if (realmGet$storeCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.storeCodeIndex, rowIndex, realmGet$storeCode, false);
                } else {
                    // Explicit null write, for the same reason as in the single-object
                    // insertOrUpdate.
                    Table.nativeSetNull(tableNativePtr, columnInfo.storeCodeIndex, rowIndex, false);
                }
                String realmGet$gdName = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$gdName();
                if (realmGet$gdName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.gdNameIndex, rowIndex, realmGet$gdName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.gdNameIndex, rowIndex, false);
                }
                String realmGet$recommendedReason = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$recommendedReason();
                if (realmGet$recommendedReason != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.recommendedReasonIndex, rowIndex, realmGet$recommendedReason, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.recommendedReasonIndex, rowIndex, false);
                }
                String realmGet$unit = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$unit();
                if (realmGet$unit != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.unitIndex, rowIndex, realmGet$unit, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.unitIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.minSendUnitIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$minSendUnit(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.minSendMultipleIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$minSendMultiple(), false);
                String realmGet$adviceSalePrice = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$adviceSalePrice();
                if (realmGet$adviceSalePrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.adviceSalePriceIndex, rowIndex, realmGet$adviceSalePrice, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.adviceSalePriceIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.saleableStockIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$saleableStock(), false);
                String realmGet$specialOffer = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$specialOffer();
                if (realmGet$specialOffer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.specialOfferIndex, rowIndex, realmGet$specialOffer, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.specialOfferIndex, rowIndex, false);
                }
                String realmGet$realPrice = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$realPrice();
                if (realmGet$realPrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.realPriceIndex, rowIndex, realmGet$realPrice, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.realPriceIndex, rowIndex, false);
                }
                String realmGet$thumbnail = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$thumbnail();
                if (realmGet$thumbnail != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.thumbnailIndex, rowIndex, realmGet$thumbnail, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailIndex, rowIndex, false);
                }
                String realmGet$detail = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$detail();
                if (realmGet$detail != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.detailIndex, rowIndex, realmGet$detail, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.detailIndex, rowIndex, false);
                }
                String realmGet$images = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$images();
                if (realmGet$images != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imagesIndex, rowIndex, realmGet$images, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imagesIndex, rowIndex, false);
                }
                String realmGet$cartonSize = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$cartonSize();
                if (realmGet$cartonSize != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cartonSizeIndex, rowIndex, realmGet$cartonSize, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cartonSizeIndex, rowIndex, false);
                }
                String realmGet$brandCode = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$brandCode();
                if (realmGet$brandCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.brandCodeIndex, rowIndex, realmGet$brandCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.brandCodeIndex, rowIndex, false);
                }
                String realmGet$brandName = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$brandName();
                if (realmGet$brandName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.brandNameIndex, rowIndex, realmGet$brandName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.brandNameIndex, rowIndex, false);
                }
                String realmGet$brandLogo = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$brandLogo();
                if (realmGet$brandLogo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.brandLogoIndex, rowIndex, realmGet$brandLogo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.brandLogoIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.isCollectedIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$isCollected(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.productTypeIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$productType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.cstTypeIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$cstType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.bigCategoryIdIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$bigCategoryId(), false);
                String realmGet$bigCategoryName = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$bigCategoryName();
                if (realmGet$bigCategoryName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bigCategoryNameIndex, rowIndex, realmGet$bigCategoryName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bigCategoryNameIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.innerCategoryIdIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$innerCategoryId(), false);
                String realmGet$innerCategoryName = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$innerCategoryName();
                if (realmGet$innerCategoryName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.innerCategoryNameIndex, rowIndex, realmGet$innerCategoryName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.innerCategoryNameIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.checkedIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$checked(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.buyNumIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$buyNum(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.shoppingCartTimeIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$shoppingCartTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.saleStatusIndex, rowIndex, ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$saleStatus(), false);
                String realmGet$productionDate = ((GoodsDetailBeanEntityRealmProxyInterface) object).realmGet$productionDate();
                if (realmGet$productionDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productionDateIndex, rowIndex, realmGet$productionDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productionDateIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed object into a new plain GoodsDetailBeanEntity that is not attached to any
     * Realm, with all 31 fields including the key. Depth limits and the cache keep one source
     * object from being copied twice; this class has no links, so depth only decides whether a
     * copy is made at all.
     */
    public static GoodsDetailBeanEntity createDetachedCopy(GoodsDetailBeanEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: maxDepth 0 with currentDepth 0 copies; currentDepth 1 returns null, as does a
        // null realmObject at any depth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps a managed object to the plain copy made for it and the shallowest depth
        // it was reached at.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        GoodsDetailBeanEntity unmanagedObject;
        if (cachedObject != null) {
            // Reuse the cached copy; if it is now reached at a lower depth, refill it.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: cached at minDepth 2 and reached now at depth 3 returns the cached copy
                // unchanged.
                return (GoodsDetailBeanEntity)cachedObject.object;
            }
            // Reached at a shallower depth, e.g. 1 against a cached 2: the existing plain object
            // is refilled, not replaced, so anyone holding it sees the new values.
            unmanagedObject = (GoodsDetailBeanEntity)cachedObject.object;
            // Records the shallower depth, so later visits at depth 1 or deeper reuse this copy.
            cachedObject.minDepth = currentDepth;
        } else {
            // A plain object, so the setters below only fill Java fields; this is why the key
            // setter is safe here, unlike on a finished proxy.
            unmanagedObject = new GoodsDetailBeanEntity();
            // Cached before the fields are filled, together with the depth it was first reached
            // at.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((GoodsDetailBeanEntityRealmProxyInterface) unmanagedObject).realmSet$gdCode(((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmGet$gdCode());
        ((GoodsDetailBeanEntityRealmProxyInterface) unmanagedObject).realmSet$storeCode(((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmGet$storeCode());
        ((GoodsDetailBeanEntityRealmProxyInterface) unmanagedObject).realmSet$gdName(((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmGet$gdName());
        ((GoodsDetailBeanEntityRealmProxyInterface) unmanagedObject).realmSet$recommendedReason(((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmGet$recommendedReason());
        ((GoodsDetailBeanEntityRealmProxyInterface) unmanagedObject).realmSet$unit(((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmGet$unit());
        ((GoodsDetailBeanEntityRealmProxyInterface) unmanagedObject).realmSet$minSendUnit(((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmGet$minSendUnit());
        ((GoodsDetailBeanEntityRealmProxyInterface) unmanagedObject).realmSet$minSendMultiple(((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmGet$minSendMultiple());
        ((GoodsDetailBeanEntityRealmProxyInterface) unmanagedObject).realmSet$adviceSalePrice(((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmGet$adviceSalePrice());
        ((GoodsDetailBeanEntityRealmProxyInterface) unmanagedObject).realmSet$saleableStock(((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmGet$saleableStock());
        ((GoodsDetailBeanEntityRealmProxyInterface) unmanagedObject).realmSet$specialOffer(((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmGet$specialOffer());
        ((GoodsDetailBeanEntityRealmProxyInterface) unmanagedObject).realmSet$realPrice(((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmGet$realPrice());
        ((GoodsDetailBeanEntityRealmProxyInterface) unmanagedObject).realmSet$thumbnail(((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmGet$thumbnail());
        ((GoodsDetailBeanEntityRealmProxyInterface) unmanagedObject).realmSet$detail(((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmGet$detail());
        ((GoodsDetailBeanEntityRealmProxyInterface) unmanagedObject).realmSet$images(((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmGet$images());
        ((GoodsDetailBeanEntityRealmProxyInterface) unmanagedObject).realmSet$cartonSize(((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmGet$cartonSize());
        ((GoodsDetailBeanEntityRealmProxyInterface) unmanagedObject).realmSet$brandCode(((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmGet$brandCode());
        ((GoodsDetailBeanEntityRealmProxyInterface) unmanagedObject).realmSet$brandName(((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmGet$brandName());
        ((GoodsDetailBeanEntityRealmProxyInterface) unmanagedObject).realmSet$brandLogo(((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmGet$brandLogo());
        ((GoodsDetailBeanEntityRealmProxyInterface) unmanagedObject).realmSet$isCollected(((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmGet$isCollected());
        ((GoodsDetailBeanEntityRealmProxyInterface) unmanagedObject).realmSet$productType(((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmGet$productType());
        ((GoodsDetailBeanEntityRealmProxyInterface) unmanagedObject).realmSet$cstType(((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmGet$cstType());
        ((GoodsDetailBeanEntityRealmProxyInterface) unmanagedObject).realmSet$shoppingCartGoodsId(((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmGet$shoppingCartGoodsId());
        ((GoodsDetailBeanEntityRealmProxyInterface) unmanagedObject).realmSet$bigCategoryId(((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmGet$bigCategoryId());
        ((GoodsDetailBeanEntityRealmProxyInterface) unmanagedObject).realmSet$bigCategoryName(((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmGet$bigCategoryName());
        ((GoodsDetailBeanEntityRealmProxyInterface) unmanagedObject).realmSet$innerCategoryId(((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmGet$innerCategoryId());
        ((GoodsDetailBeanEntityRealmProxyInterface) unmanagedObject).realmSet$innerCategoryName(((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmGet$innerCategoryName());
        ((GoodsDetailBeanEntityRealmProxyInterface) unmanagedObject).realmSet$checked(((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmGet$checked());
        ((GoodsDetailBeanEntityRealmProxyInterface) unmanagedObject).realmSet$buyNum(((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmGet$buyNum());
        ((GoodsDetailBeanEntityRealmProxyInterface) unmanagedObject).realmSet$shoppingCartTime(((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmGet$shoppingCartTime());
        ((GoodsDetailBeanEntityRealmProxyInterface) unmanagedObject).realmSet$saleStatus(((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmGet$saleStatus());
        ((GoodsDetailBeanEntityRealmProxyInterface) unmanagedObject).realmSet$productionDate(((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmGet$productionDate());
        // The plain copy keeps the values read at this moment; later changes to the row do not
        // reach it.
        return unmanagedObject;
    }

    /**
     * Overwrites every field of the managed realmObject with newObject's values and returns
     * realmObject. The primary key is left out: realmSet$shoppingCartGoodsId throws on a finished
     * proxy, and the row was found by that same key. Nullable strings are copied as is, so a null
     * in newObject clears the cell.
     */
    static GoodsDetailBeanEntity update(Realm realm, GoodsDetailBeanEntity realmObject, GoodsDetailBeanEntity newObject, Map<RealmModel,RealmObjectProxy> cache) {
        ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$gdCode(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$gdCode());
        ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$storeCode(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$storeCode());
        ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$gdName(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$gdName());
        ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$recommendedReason(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$recommendedReason());
        ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$unit(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$unit());
        ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$minSendUnit(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$minSendUnit());
        ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$minSendMultiple(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$minSendMultiple());
        ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$adviceSalePrice(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$adviceSalePrice());
        ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$saleableStock(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$saleableStock());
        ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$specialOffer(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$specialOffer());
        ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$realPrice(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$realPrice());
        ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$thumbnail(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$thumbnail());
        ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$detail(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$detail());
        ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$images(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$images());
        ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$cartonSize(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$cartonSize());
        ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$brandCode(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$brandCode());
        ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$brandName(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$brandName());
        ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$brandLogo(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$brandLogo());
        ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$isCollected(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$isCollected());
        ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$productType(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$productType());
        ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$cstType(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$cstType());
        ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$bigCategoryId(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$bigCategoryId());
        ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$bigCategoryName(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$bigCategoryName());
        ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$innerCategoryId(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$innerCategoryId());
        ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$innerCategoryName(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$innerCategoryName());
        ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$checked(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$checked());
        ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$buyNum(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$buyNum());
        ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$shoppingCartTime(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$shoppingCartTime());
        ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$saleStatus(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$saleStatus());
        ((GoodsDetailBeanEntityRealmProxyInterface) realmObject).realmSet$productionDate(((GoodsDetailBeanEntityRealmProxyInterface) newObject).realmGet$productionDate());
        // Returns the managed object passed in; newObject is left untouched.
        return realmObject;
    }

    /**
     * Gives the static helpers access to this proxy's realm and row, e.g. to compare realm paths
     * and read row indexes.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hash built from realm path, table name and row index, the same three parts equals compares,
     * so equal proxies hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starts at 17 and folds each part in with a factor of 31; a null path or table name
        // counts as 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits. Example: index 5 gives 5; index 4294967299 (2^32 +
        // 3) gives 3 XOR 1 = 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same Realm
     * file; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared exactly, so a plain GoodsDetailBeanEntity never equals a proxy,
        // even one with the same field values.
        if (o == null || getClass() != o.getClass()) return false;
        GoodsDetailBeanEntityRealmProxy aGoodsDetailBeanEntity = (GoodsDetailBeanEntityRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aGoodsDetailBeanEntity.proxyState.getRealm$realm().getPath();
        // Null-aware comparison: two null paths count as equal, and a null against a non-null path
        // does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aGoodsDetailBeanEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last test: with path and table equal, the row index alone decides.
        if (proxyState.getRow$realm().getIndex() != aGoodsDetailBeanEntity.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
