/*
 * Resolves the three dev_utils layouts to their binding classes. Two static tables are filled
 * once: one maps each R.layout id to a local constant from 1 to 3, the other maps a root view's
 * tag text to its layout id. getDataBinder checks the layout id, then requires the root view's tag
 * to name that same layout before creating the binding. getLayoutId answers the reverse lookup
 * from a tag.
 */
package com.lanlelix.android.dev_utils;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.CommonDialogBinding;
import app.databinding.RequestLogBinding;
import app.databinding.RequestPageBinding;

import java.util.HashMap;

/** Maps the dev_utils data-bound layouts to their binding classes. */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DEVUTILSDIALOGCOMMON = 1;

  private static final int LAYOUT_DEVUTILSDIALOGREQUESTLOG = 2;

  private static final int LAYOUT_DEVUTILSDIALOGREQUESTLOGREQUESTPAGE = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  private static final HashMap<String, Integer> TAG_TO_LAYOUT_ID = new HashMap<String, Integer>(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dev_utils_dialog_common, LAYOUT_DEVUTILSDIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dev_utils_dialog_request_log, LAYOUT_DEVUTILSDIALOGREQUESTLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dev_utils_dialog_request_log_request_page, LAYOUT_DEVUTILSDIALOGREQUESTLOGREQUESTPAGE);
    TAG_TO_LAYOUT_ID.put("layout/dev_utils_dialog_common_0", R.layout.dev_utils_dialog_common);
    TAG_TO_LAYOUT_ID.put("layout/dev_utils_dialog_request_log_0", R.layout.dev_utils_dialog_request_log);
    TAG_TO_LAYOUT_ID.put("layout/dev_utils_dialog_request_log_request_page_0", R.layout.dev_utils_dialog_request_log_request_page);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key, so any layout outside the three falls
    // through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        // A known layout whose root has no tag throws instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_DEVUTILSDIALOGCOMMON: {
          // The tag must be exactly the layout name with the "layout/" prefix and "_0" suffix; any
          // other tag throws rather than returning null.
          if ("layout/dev_utils_dialog_common_0".equals(tag)) {
            return new CommonDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dev_utils_dialog_common is invalid. Received: " + tag);
        }
        case LAYOUT_DEVUTILSDIALOGREQUESTLOG: {
          if ("layout/dev_utils_dialog_request_log_0".equals(tag)) {
            return new RequestLogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dev_utils_dialog_request_log is invalid. Received: " + tag);
        }
        case LAYOUT_DEVUTILSDIALOGREQUESTLOGREQUESTPAGE: {
          if ("layout/dev_utils_dialog_request_log_request_page_0".equals(tag)) {
            return new RequestPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dev_utils_dialog_request_log_request_page is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Layouts bound from several root views are not handled here; the answer is always null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, as a null tag does above.
    Integer tmpVal = TAG_TO_LAYOUT_ID.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No binding variable names are known here, so every id maps to null.
    return null;
  }
}
