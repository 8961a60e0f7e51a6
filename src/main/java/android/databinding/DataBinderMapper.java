package android.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The per-app mapper that the data-binding runtime 1.3.1 creates with {@code new
 * DataBinderMapper()}. Module mappers (com.app.videoringtone.DataBinderMapperImpl and those its
 * collectDependencies() names) extend it and override every lookup; a plain instance answers by
 * asking each of them in turn.
 */
public class DataBinderMapper {
    /** Read by ViewDataBinding: at 14 or more, bindings are kept in the view tag R.id.dataBinding. */
    public static final int TARGET_MIN_SDK = 21;

    private List<DataBinderMapper> mMappers;

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding result = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
            int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding result = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers()) {
            int result = mapper.getLayoutId(tag);
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mappers()) {
            String result = mapper.convertBrIdToString(id);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }

    /**
     * The app's mapper and, once each, the mappers it depends on. A module mapper that leaves a
     * lookup to this class has nothing to delegate to.
     */
    private synchronized List<DataBinderMapper> mappers() {
        if (mMappers == null) {
            mMappers = new ArrayList<DataBinderMapper>();
            if (getClass() == DataBinderMapper.class) {
                add(new com.app.videoringtone.DataBinderMapperImpl());
            }
        }
        return mMappers;
    }

    private void add(DataBinderMapper mapper) {
        for (DataBinderMapper existing : mMappers) {
            if (existing.getClass() == mapper.getClass()) {
                return;
            }
        }
        mMappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            add(dependency);
        }
    }
}
