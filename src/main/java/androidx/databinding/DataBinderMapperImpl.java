package androidx.databinding;

/**
 * The app's binding mapper: every module's mapper, starting from the app module's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Each module's mapper resolves only its own layouts, so every module with bound layouts must
    // be added here.
    addMapper(new cn.com.jalmevan.purchase.DataBinderMapperImpl());
    addMapper(new cn.com.jalmevan.transaction.DataBinderMapperImpl());
  }
}
