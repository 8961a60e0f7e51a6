/*
 * Turns an inflated view plus a layout resource ID into the matching generated binding object. The
 * public resource ID first goes through INTERNAL_LAYOUT_ID_LOOKUP to a small local number, and a
 * switch on that number picks the binding class. The view's tag must equal the expected
 * "layout/<name>_0" string before that binding is built. getLayoutId runs the other way, from a
 * tag string back to a resource ID, and convertBrIdToString maps a BR number to its name. All
 * lookup tables are static and filled once in static initializers; collectDependencies adds the
 * library's base adapter mapper.
 */
package com.app.videoringtone;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.app.videoringtone.databinding.ActivityGetContactBindingImpl;
import com.app.videoringtone.databinding.ActivityHomeBindingImpl;
import com.app.videoringtone.databinding.ActivityIncomingCallBindingImpl;
import com.app.videoringtone.databinding.ActivityMainBindingImpl;
import com.app.videoringtone.databinding.ActivityVideoListBindingImpl;
import com.app.videoringtone.databinding.ActivityVideoPlayBindingImpl;
import com.app.videoringtone.databinding.ActivityVideoPlayNewBindingImpl;
import com.app.videoringtone.databinding.ContactRowBindingImpl;
import com.app.videoringtone.databinding.FragmentHomeBindingImpl;
import com.app.videoringtone.databinding.FragmentMoreappBindingImpl;
import com.app.videoringtone.databinding.FragmentVideoplayBindingImpl;
import com.app.videoringtone.databinding.ImageRowlayoutBindingImpl;
import com.app.videoringtone.databinding.RowMoreAppBindingImpl;
import com.app.videoringtone.databinding.SetVideoRingtoneActivityBindingImpl;
import com.app.videoringtone.databinding.TextLayoutBindingImpl;
import com.app.videoringtone.databinding.VideoRowlayoutBindingImpl;
import com.app.videoringtone.databinding.VideocategoryplayRowlayoutBindingImpl;
import com.app.videoringtone.databinding.VideodetailplayRowlayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBinderMapperImpl - Databinding DataBinderMapper for this module's layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key; getDataBinder reads 0 as "not this module's layout".
   */
  private static final int LAYOUT_ACTIVITYGETCONTACT = 1;

  private static final int LAYOUT_ACTIVITYHOME = 2;

  private static final int LAYOUT_ACTIVITYINCOMINGCALL = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYVIDEOLIST = 5;

  private static final int LAYOUT_ACTIVITYVIDEOPLAY = 6;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYNEW = 7;

  private static final int LAYOUT_CONTACTROW = 8;

  private static final int LAYOUT_FRAGMENTHOME = 9;

  private static final int LAYOUT_FRAGMENTMOREAPP = 10;

  private static final int LAYOUT_FRAGMENTVIDEOPLAY = 11;

  private static final int LAYOUT_IMAGEROWLAYOUT = 12;

  private static final int LAYOUT_ROWMOREAPP = 13;

  private static final int LAYOUT_SETVIDEORINGTONEACTIVITY = 14;

  private static final int LAYOUT_TEXTLAYOUT = 15;

  private static final int LAYOUT_VIDEOROWLAYOUT = 16;

  private static final int LAYOUT_VIDEOCATEGORYPLAYROWLAYOUT = 17;

  private static final int LAYOUT_VIDEODETAILPLAYROWLAYOUT = 18;

  /**
   * Maps R.layout resource IDs, whose values are not small or contiguous, onto the dense local
   * numbers 1 to 18 so the switch in getDataBinder can use constant cases.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Each layout needs one entry here and a matching case in the switch; an entry with no case
    // makes getDataBinder fall through and return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_get_contact, LAYOUT_ACTIVITYGETCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_incoming_call, LAYOUT_ACTIVITYINCOMINGCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_list, LAYOUT_ACTIVITYVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_play, LAYOUT_ACTIVITYVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_play_new, LAYOUT_ACTIVITYVIDEOPLAYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_row, LAYOUT_CONTACTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moreapp, LAYOUT_FRAGMENTMOREAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_videoplay, LAYOUT_FRAGMENTVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_rowlayout, LAYOUT_IMAGEROWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_more_app, LAYOUT_ROWMOREAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_video_ringtone_activity, LAYOUT_SETVIDEORINGTONEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_layout, LAYOUT_TEXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_rowlayout, LAYOUT_VIDEOROWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.videocategoryplay_rowlayout, LAYOUT_VIDEOCATEGORYPLAYROWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.videodetailplay_rowlayout, LAYOUT_VIDEODETAILPLAYROWLAYOUT);
  }

  /**
   * Builds the binding for a single root view, or returns null when layoutId is not one of this
   * module's 18 layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Worked example: R.layout.contact_row gives 8 (LAYOUT_CONTACTROW), while an unregistered ID
    // gives the default 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only for known layouts, so a foreign layout ID returns null even if the view
    // has no tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag throws here rather than returning null, so
      // callers see the mismatch at once.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with exactly one string ending in "_0"; any other tag, even
      // another layout's valid tag, throws IllegalArgumentException for that case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGETCONTACT: {
          // Example: tag "layout/activity_get_contact_0" builds ActivityGetContactBindingImpl; tag
          // "layout/activity_home_0" reaching this case throws, and the message includes the tag
          // received.
          if ("layout/activity_get_contact_0".equals(tag)) {
            return new ActivityGetContactBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_get_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINCOMINGCALL: {
          if ("layout/activity_incoming_call_0".equals(tag)) {
            return new ActivityIncomingCallBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_incoming_call is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOLIST: {
          if ("layout/activity_video_list_0".equals(tag)) {
            return new ActivityVideoListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_list is invalid. Received: " + tag);
        }
        // The activity_video_play and activity_video_play_new layouts have separate local numbers
        // (6 and 7) and separate tag strings, so each gets its own binding class.
        case  LAYOUT_ACTIVITYVIDEOPLAY: {
          if ("layout/activity_video_play_0".equals(tag)) {
            return new ActivityVideoPlayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAYNEW: {
          if ("layout/activity_video_play_new_0".equals(tag)) {
            return new ActivityVideoPlayNewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_play_new is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTROW: {
          if ("layout/contact_row_0".equals(tag)) {
            return new ContactRowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for contact_row is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOREAPP: {
          if ("layout/fragment_moreapp_0".equals(tag)) {
            return new FragmentMoreappBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_moreapp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOPLAY: {
          if ("layout/fragment_videoplay_0".equals(tag)) {
            return new FragmentVideoplayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_videoplay is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGEROWLAYOUT: {
          if ("layout/image_rowlayout_0".equals(tag)) {
            return new ImageRowlayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for image_rowlayout is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWMOREAPP: {
          if ("layout/row_more_app_0".equals(tag)) {
            return new RowMoreAppBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_more_app is invalid. Received: " + tag);
        }
        // The tag comparison uses "literal".equals(tag), so a tag that is not a String is simply
        // unequal and leads to the throw below.
        case  LAYOUT_SETVIDEORINGTONEACTIVITY: {
          if ("layout/set_video_ringtone_activity_0".equals(tag)) {
            return new SetVideoRingtoneActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for set_video_ringtone_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TEXTLAYOUT: {
          if ("layout/text_layout_0".equals(tag)) {
            return new TextLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for text_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOROWLAYOUT: {
          if ("layout/video_rowlayout_0".equals(tag)) {
            return new VideoRowlayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for video_rowlayout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOCATEGORYPLAYROWLAYOUT: {
          if ("layout/videocategoryplay_rowlayout_0".equals(tag)) {
            return new VideocategoryplayRowlayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for videocategoryplay_rowlayout is invalid. Received: " + tag);
        }
        // Last case; the local numbers run from 1 to 18, matching the 18 entries put into
        // INTERNAL_LAYOUT_ID_LOOKUP.
        case  LAYOUT_VIDEODETAILPLAYROWLAYOUT: {
          if ("layout/videodetailplay_rowlayout_0".equals(tag)) {
            return new VideodetailplayRowlayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for videodetailplay_rowlayout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0 or above 18; every case inside the switch either returns
    // or throws.
    return null;
  }

  /**
   * Variant for a layout whose content is several root views; only the first view's tag is
   * checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // As in the single-view variant, an unknown layout ID skips the tag check entirely.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // A known layout whose first view has no tag throws; with a tag present, execution goes on
      // to the null return below, since no binding is built in this method.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag to its R.layout resource ID, with 0 meaning "not found".
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is handled here and returns 0; without this check the lookup below would still
    // return null and yield 0, but the early return makes the rule explicit.
    if (tag == null) {
      return 0;
    }
    // The map holds only the "_0" tag form, so "layout/contact_row_0" gives R.layout.contact_row,
    // while "layout/contact_row_1" or any unknown tag gives null and therefore 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Returning 0 instead of the null Integer avoids a NullPointerException when a null Integer is
    // auto-unboxed to the int return type.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a BR constant to its field name, such as 3 to "contact"; any number outside 0 to 6 gives
   * the SparseArray default, null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists other mappers to consult as well; here only the library's base adapter mapper, held in a
   * list with a capacity of 1.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that class has the same simple name,
    // DataBinderMapperImpl, as this one.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so the table is built only on first use of convertBrIdToString and not
   * when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 8 holds the seven entries below; keys and names must stay equal to the
     * constants in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "videoItem");
      sKeys.put(2, "firstTime");
      sKeys.put(3, "contact");
      sKeys.put(4, "type3item");
      sKeys.put(5, "playing");
      sKeys.put(6, "video");
    }
  }

  /**
   * Nested holder for the tag-to-layout map used only by getLayoutId, created on first call.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 18 is given as the initial size, which HashMap may enlarge as the 18 entries
     * go in, without changing any result.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // Each tag string here must match the one checked in the getDataBinder switch for the same
      // layout, or the two directions of lookup disagree.
      sKeys.put("layout/activity_get_contact_0", R.layout.activity_get_contact);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_incoming_call_0", R.layout.activity_incoming_call);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_video_list_0", R.layout.activity_video_list);
      sKeys.put("layout/activity_video_play_0", R.layout.activity_video_play);
      sKeys.put("layout/activity_video_play_new_0", R.layout.activity_video_play_new);
      sKeys.put("layout/contact_row_0", R.layout.contact_row);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_moreapp_0", R.layout.fragment_moreapp);
      sKeys.put("layout/fragment_videoplay_0", R.layout.fragment_videoplay);
      sKeys.put("layout/image_rowlayout_0", R.layout.image_rowlayout);
      sKeys.put("layout/row_more_app_0", R.layout.row_more_app);
      sKeys.put("layout/set_video_ringtone_activity_0", R.layout.set_video_ringtone_activity);
      sKeys.put("layout/text_layout_0", R.layout.text_layout);
      sKeys.put("layout/video_rowlayout_0", R.layout.video_rowlayout);
      sKeys.put("layout/videocategoryplay_rowlayout_0", R.layout.videocategoryplay_rowlayout);
      sKeys.put("layout/videodetailplay_rowlayout_0", R.layout.videodetailplay_rowlayout);
    }
  }
}
