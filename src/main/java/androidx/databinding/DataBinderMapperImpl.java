package androidx.databinding;

/**
 * Generated per app by the data binding compiler: DataBindingUtil creates it and it hands on to
 * the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new jp.co.lorroren.batmanai.DataBinderMapperImpl());
    }
}
