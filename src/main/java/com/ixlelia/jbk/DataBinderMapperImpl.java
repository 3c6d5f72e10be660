package com.ixlelia.jbk;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.ixlelia.jbk.binding.DialogAlertBindingImpl;
import com.ixlelia.jbk.binding.AddressBookBindingImpl;
import com.ixlelia.jbk.binding.AboutUsBindingImpl;
import com.ixlelia.jbk.binding.ActivityContainerFullBindingImpl;
import com.ixlelia.jbk.binding.BankCardBindingImpl;
import com.ixlelia.jbk.binding.BindBankCardBindingImpl;
import com.ixlelia.jbk.binding.ButtonImageBindingImpl;
import com.ixlelia.jbk.binding.ContainerBindingImpl;
import com.ixlelia.jbk.binding.DelayContractBindingImpl;
import com.ixlelia.jbk.binding.DialogHomeMessageBindingImpl;
import com.ixlelia.jbk.binding.ExpressInfoBindingImpl;
import com.ixlelia.jbk.binding.FeedbackBindingImpl;
import com.ixlelia.jbk.binding.FragmentSetPayPwdBindingImpl;
import com.ixlelia.jbk.binding.FragmentSetPwdBindingImpl;
import com.ixlelia.jbk.binding.FragmentSettingsBindingImpl;
import com.ixlelia.jbk.binding.FragmentSubmitOrderBindingImpl;
import com.ixlelia.jbk.binding.FragmentSuccessBindingImpl;
import com.ixlelia.jbk.binding.FragmentWebNewBindingImpl;
import com.ixlelia.jbk.binding.HomeBindingImpl;
import com.ixlelia.jbk.binding.ItemLogisticsBindingImpl;
import com.ixlelia.jbk.binding.ItemAxisBindingImpl;
import com.ixlelia.jbk.binding.ItemMessageBindingImpl;
import com.ixlelia.jbk.binding.ItemOrderBindingImpl;
import com.ixlelia.jbk.binding.ItemTextBindingImpl;
import com.ixlelia.jbk.binding.KeysPanelBindingImpl;
import com.ixlelia.jbk.binding.LoginNewBindingImpl;
import com.ixlelia.jbk.binding.MessageDetailBindingImpl;
import com.ixlelia.jbk.binding.MineBindingImpl;
import com.ixlelia.jbk.binding.OperatorBindingImpl;
import com.ixlelia.jbk.binding.OrderBindingImpl;
import com.ixlelia.jbk.binding.OrderCancelBindingImpl;
import com.ixlelia.jbk.binding.OrderDetailBindingImpl;
import com.ixlelia.jbk.binding.PayChannelBindingImpl;
import com.ixlelia.jbk.binding.PayDialogBindingImpl;
import com.ixlelia.jbk.binding.PerfectInfoBindingImpl;
import com.ixlelia.jbk.binding.ProgressBindingImpl;
import com.ixlelia.jbk.binding.PwdSmsBindingImpl;
import com.ixlelia.jbk.binding.RealNameBindingImpl;
import com.ixlelia.jbk.binding.ActivitySplashBindingImpl;
import com.ixlelia.jbk.binding.SesameBindingImpl;
import com.ixlelia.jbk.binding.SwipeListBindingImpl;
import com.ixlelia.jbk.binding.TabBarBindingImpl;
import com.ixlelia.jbk.binding.DialogConfirmMessageBindingImpl;
import com.ixlelia.jbk.binding.LayoutNoDataBindingImpl;
import com.ixlelia.jbk.binding.ToolbarBindingImpl;
import com.ixlelia.jbk.binding.DialogMessageBindingImpl;
import com.ixlelia.jbk.binding.DialogOperateOrderBindingImpl;
import com.ixlelia.jbk.binding.FragmentWebBindingImpl;

/**
 * Resolves layouts to their binding classes through three tables that must agree: LAYOUT_IDS, the
 * switch in getDataBinder and the string switch in getLayoutId. A layout missing from LAYOUT_IDS
 * returns null. One missing from the switch is silently skipped. One missing from getLayoutId is
 * not found by its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each R.layout id to a dense local id from 1 to 48, and the initial capacity equals the
   * entry count. The local ids only drive the switch in getDataBinder, so each number put here
   * needs a case with the same number there.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(48);

  static {
    // Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and
    // getDataBinder treats 0 as a layout this mapper does not know. The order of these puts means
    // nothing beyond matching the case numbers.
    LAYOUT_IDS.put(R.layout.dialog_operate_order, 1);
    LAYOUT_IDS.put(R.layout.fragment_order_detail, 2);
    LAYOUT_IDS.put(R.layout.fragment_real_name, 3);
    LAYOUT_IDS.put(R.layout.fragment_settings, 4);
    LAYOUT_IDS.put(R.layout.fragment_delay_contract, 5);
    LAYOUT_IDS.put(R.layout.fragment_sesame, 6);
    LAYOUT_IDS.put(R.layout.fragment_bank_card, 7);
    LAYOUT_IDS.put(R.layout.layout_refresh_list, 8);
    LAYOUT_IDS.put(R.layout.layout_toolbar, 9);
    LAYOUT_IDS.put(R.layout.fragment_operator, 10);
    LAYOUT_IDS.put(R.layout.item_grid_keyboard, 11);
    LAYOUT_IDS.put(R.layout.item_order_progress_axis, 12);
    LAYOUT_IDS.put(R.layout.item_order_list, 13);
    LAYOUT_IDS.put(R.layout.dialog_pay_list, 14);
    LAYOUT_IDS.put(R.layout.dialog_alert, 15);
    LAYOUT_IDS.put(R.layout.item_message, 16);
    LAYOUT_IDS.put(R.layout.layout_input_keyboard, 17);
    LAYOUT_IDS.put(R.layout.fragment_mine, 18);
    LAYOUT_IDS.put(R.layout.activity_container_full, 19);
    LAYOUT_IDS.put(R.layout.fragment_set_pay_pwd, 20);
    LAYOUT_IDS.put(R.layout.fragment_about_us, 21);
    LAYOUT_IDS.put(R.layout.fragment_success, 22);
    LAYOUT_IDS.put(R.layout.fragment_web_new, 23);
    LAYOUT_IDS.put(R.layout.layout_no_data, 24);
    LAYOUT_IDS.put(R.layout.fragment_express_info, 25);
    LAYOUT_IDS.put(R.layout.fragment_web, 26);
    LAYOUT_IDS.put(R.layout.fragment_message_detail, 27);
    LAYOUT_IDS.put(R.layout.fragment_submit_order, 28);
    LAYOUT_IDS.put(R.layout.fragment_login_new, 29);
    LAYOUT_IDS.put(R.layout.fragment_feedback, 30);
    LAYOUT_IDS.put(R.layout.dialog_message, 31);
    LAYOUT_IDS.put(R.layout.fragment_pwd_sms, 32);
    LAYOUT_IDS.put(R.layout.activity_main, 33);
    LAYOUT_IDS.put(R.layout.dialog_confirm_message, 34);
    LAYOUT_IDS.put(R.layout.default_loading, 35);
    LAYOUT_IDS.put(R.layout.dialog_pay, 36);
    LAYOUT_IDS.put(R.layout.dialog_home_message, 37);
    LAYOUT_IDS.put(R.layout.fragment_address_book, 38);
    LAYOUT_IDS.put(R.layout.fragment_bind_bank_card, 39);
    LAYOUT_IDS.put(R.layout.fragment_order, 40);
    LAYOUT_IDS.put(R.layout.fragment_set_pwd, 41);
    LAYOUT_IDS.put(R.layout.fragment_home, 42);
    LAYOUT_IDS.put(R.layout.item_order_progress_axis_text, 43);
    LAYOUT_IDS.put(R.layout.activity_container, 44);
    LAYOUT_IDS.put(R.layout.fragment_order_cancel, 45);
    LAYOUT_IDS.put(R.layout.item_text, 46);
    LAYOUT_IDS.put(R.layout.fragment_perfect_info, 47);
    LAYOUT_IDS.put(R.layout.activity_splash, 48);
  }

  /**
   * Builds the binding for a layout with one root view. For example, R.layout.fragment_home gives
   * local id 42. Case 42 requires the tag "layout/fragment_home_0" and returns a HomeBindingImpl,
   * and any other tag on that view throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // A result of 0 means layoutId is not in LAYOUT_IDS. Such views skip the tag check entirely
    // and fall through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked only for known layouts. An untagged view of a known layout throws,
      // while an untagged view of an unknown layout returns null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No default branch is needed. Every value stored in LAYOUT_IDS lies from 1 to 48, and each
      // has a case that either returns or throws.
      switch(localizedLayoutId) {
        case  1:
          // Only the exact string "layout/<name>_0" is accepted. The comparison calls equals on
          // the literal, so a tag that is not a String never matches, and the message shows the
          // tag's toString.
          if ("layout/dialog_operate_order_0".equals(tag)) {
            // The binding class is chosen here, not derived from the layout name.
            return new DialogOperateOrderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_operate_order is invalid. Received: " + tag);
        case  2:
          if ("layout/fragment_order_detail_0".equals(tag)) {
            return new OrderDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_detail is invalid. Received: " + tag);
        case  3:
          if ("layout/fragment_real_name_0".equals(tag)) {
            return new RealNameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_real_name is invalid. Received: " + tag);
        case  4:
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        case  5:
          if ("layout/fragment_delay_contract_0".equals(tag)) {
            return new DelayContractBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delay_contract is invalid. Received: " + tag);
        case  6:
          if ("layout/fragment_sesame_0".equals(tag)) {
            return new SesameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sesame is invalid. Received: " + tag);
        case  7:
          if ("layout/fragment_bank_card_0".equals(tag)) {
            return new BankCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bank_card is invalid. Received: " + tag);
        case  8:
          if ("layout/layout_refresh_list_0".equals(tag)) {
            return new SwipeListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_refresh_list is invalid. Received: " + tag);
        case  9:
          if ("layout/layout_toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        case  10:
          if ("layout/fragment_operator_0".equals(tag)) {
            return new OperatorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_operator is invalid. Received: " + tag);
        case  11:
          if ("layout/item_grid_keyboard_0".equals(tag)) {
            return new ButtonImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_grid_keyboard is invalid. Received: " + tag);
        case  12:
          if ("layout/item_order_progress_axis_0".equals(tag)) {
            return new ItemLogisticsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_order_progress_axis is invalid. Received: " + tag);
        case  13:
          if ("layout/item_order_list_0".equals(tag)) {
            return new ItemOrderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_order_list is invalid. Received: " + tag);
        case  14:
          if ("layout/dialog_pay_list_0".equals(tag)) {
            return new PayChannelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_list is invalid. Received: " + tag);
        case  15:
          if ("layout/dialog_alert_0".equals(tag)) {
            return new DialogAlertBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_alert is invalid. Received: " + tag);
        case  16:
          if ("layout/item_message_0".equals(tag)) {
            return new ItemMessageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        case  17:
          if ("layout/layout_input_keyboard_0".equals(tag)) {
            return new KeysPanelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_input_keyboard is invalid. Received: " + tag);
        case  18:
          if ("layout/fragment_mine_0".equals(tag)) {
            return new MineBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        case  19:
          if ("layout/activity_container_full_0".equals(tag)) {
            return new ActivityContainerFullBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_container_full is invalid. Received: " + tag);
        case  20:
          if ("layout/fragment_set_pay_pwd_0".equals(tag)) {
            return new FragmentSetPayPwdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_pay_pwd is invalid. Received: " + tag);
        case  21:
          if ("layout/fragment_about_us_0".equals(tag)) {
            return new AboutUsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
        case  22:
          if ("layout/fragment_success_0".equals(tag)) {
            return new FragmentSuccessBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_success is invalid. Received: " + tag);
        case  23:
          if ("layout/fragment_web_new_0".equals(tag)) {
            return new FragmentWebNewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_new is invalid. Received: " + tag);
        case  24:
          if ("layout/layout_no_data_0".equals(tag)) {
            return new LayoutNoDataBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_data is invalid. Received: " + tag);
        case  25:
          if ("layout/fragment_express_info_0".equals(tag)) {
            return new ExpressInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_express_info is invalid. Received: " + tag);
        case  26:
          if ("layout/fragment_web_0".equals(tag)) {
            return new FragmentWebBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
        case  27:
          if ("layout/fragment_message_detail_0".equals(tag)) {
            return new MessageDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_detail is invalid. Received: " + tag);
        case  28:
          if ("layout/fragment_submit_order_0".equals(tag)) {
            return new FragmentSubmitOrderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_submit_order is invalid. Received: " + tag);
        case  29:
          if ("layout/fragment_login_new_0".equals(tag)) {
            return new LoginNewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_new is invalid. Received: " + tag);
        case  30:
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FeedbackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        case  31:
          if ("layout/dialog_message_0".equals(tag)) {
            return new DialogMessageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_message is invalid. Received: " + tag);
        case  32:
          if ("layout/fragment_pwd_sms_0".equals(tag)) {
            return new PwdSmsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pwd_sms is invalid. Received: " + tag);
        case  33:
          if ("layout/activity_main_0".equals(tag)) {
            return new TabBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        case  34:
          if ("layout/dialog_confirm_message_0".equals(tag)) {
            return new DialogConfirmMessageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_message is invalid. Received: " + tag);
        case  35:
          if ("layout/default_loading_0".equals(tag)) {
            return new ProgressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for default_loading is invalid. Received: " + tag);
        case  36:
          if ("layout/dialog_pay_0".equals(tag)) {
            return new PayDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay is invalid. Received: " + tag);
        case  37:
          if ("layout/dialog_home_message_0".equals(tag)) {
            return new DialogHomeMessageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home_message is invalid. Received: " + tag);
        case  38:
          if ("layout/fragment_address_book_0".equals(tag)) {
            return new AddressBookBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address_book is invalid. Received: " + tag);
        case  39:
          if ("layout/fragment_bind_bank_card_0".equals(tag)) {
            return new BindBankCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bind_bank_card is invalid. Received: " + tag);
        case  40:
          if ("layout/fragment_order_0".equals(tag)) {
            return new OrderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
        case  41:
          if ("layout/fragment_set_pwd_0".equals(tag)) {
            return new FragmentSetPwdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_pwd is invalid. Received: " + tag);
        case  42:
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        case  43:
          if ("layout/item_order_progress_axis_text_0".equals(tag)) {
            return new ItemAxisBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_order_progress_axis_text is invalid. Received: " + tag);
        case  44:
          if ("layout/activity_container_0".equals(tag)) {
            return new ContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_container is invalid. Received: " + tag);
        case  45:
          if ("layout/fragment_order_cancel_0".equals(tag)) {
            return new OrderCancelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_cancel is invalid. Received: " + tag);
        case  46:
          if ("layout/item_text_0".equals(tag)) {
            return new ItemTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
        case  47:
          if ("layout/fragment_perfect_info_0".equals(tag)) {
            return new PerfectInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_perfect_info is invalid. Received: " + tag);
        case  48:
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId is not in LAYOUT_IDS. The path for a known layout always returns
    // a binding or throws.
    return null;
  }

  /**
   * Variant for layouts with several root views. No layout is built through this path. For every
   * input it returns null, after at most a tag check.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view method; 0 again means the layout is not known here.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read. A known layout whose first root has no tag throws;
      // otherwise the method still returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag strings accepted in getDataBinder: each "layout/<name>_0" maps back to
   * R.layout.<name>. The 48 cases here must stay in step with the 48 entries of LAYOUT_IDS.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 here, because a switch on a null String would throw
    // NullPointerException.
    if (tag == null) {
      return 0;
    }
    // Case order does not matter because the string switch matches by hash and equals, so it need
    // not follow the local ids. For example, "layout/fragment_home_0" returns
    // R.layout.fragment_home.
    switch (tag) {
      case "layout/fragment_bind_bank_card_0":
        return R.layout.fragment_bind_bank_card;
      case "layout/activity_container_full_0":
        return R.layout.activity_container_full;
      case "layout/layout_refresh_list_0":
        return R.layout.layout_refresh_list;
      case "layout/dialog_pay_0":
        return R.layout.dialog_pay;
      case "layout/item_message_0":
        return R.layout.item_message;
      case "layout/fragment_about_us_0":
        return R.layout.fragment_about_us;
      case "layout/dialog_operate_order_0":
        return R.layout.dialog_operate_order;
      case "layout/layout_no_data_0":
        return R.layout.layout_no_data;
      case "layout/fragment_set_pay_pwd_0":
        return R.layout.fragment_set_pay_pwd;
      case "layout/layout_input_keyboard_0":
        return R.layout.layout_input_keyboard;
      case "layout/item_text_0":
        return R.layout.item_text;
      case "layout/fragment_sesame_0":
        return R.layout.fragment_sesame;
      case "layout/fragment_home_0":
        return R.layout.fragment_home;
      case "layout/item_order_progress_axis_text_0":
        return R.layout.item_order_progress_axis_text;
      case "layout/fragment_mine_0":
        return R.layout.fragment_mine;
      case "layout/item_order_progress_axis_0":
        return R.layout.item_order_progress_axis;
      case "layout/dialog_alert_0":
        return R.layout.dialog_alert;
      case "layout/fragment_message_detail_0":
        return R.layout.fragment_message_detail;
      case "layout/fragment_submit_order_0":
        return R.layout.fragment_submit_order;
      case "layout/fragment_web_0":
        return R.layout.fragment_web;
      case "layout/fragment_set_pwd_0":
        return R.layout.fragment_set_pwd;
      case "layout/fragment_success_0":
        return R.layout.fragment_success;
      case "layout/fragment_express_info_0":
        return R.layout.fragment_express_info;
      case "layout/fragment_order_cancel_0":
        return R.layout.fragment_order_cancel;
      case "layout/activity_container_0":
        return R.layout.activity_container;
      case "layout/fragment_bank_card_0":
        return R.layout.fragment_bank_card;
      case "layout/activity_main_0":
        return R.layout.activity_main;
      case "layout/item_grid_keyboard_0":
        return R.layout.item_grid_keyboard;
      case "layout/fragment_pwd_sms_0":
        return R.layout.fragment_pwd_sms;
      case "layout/fragment_real_name_0":
        return R.layout.fragment_real_name;
      case "layout/dialog_confirm_message_0":
        return R.layout.dialog_confirm_message;
      case "layout/default_loading_0":
        return R.layout.default_loading;
      case "layout/fragment_perfect_info_0":
        return R.layout.fragment_perfect_info;
      case "layout/item_order_list_0":
        return R.layout.item_order_list;
      case "layout/fragment_settings_0":
        return R.layout.fragment_settings;
      case "layout/fragment_operator_0":
        return R.layout.fragment_operator;
      case "layout/dialog_message_0":
        return R.layout.dialog_message;
      case "layout/dialog_pay_list_0":
        return R.layout.dialog_pay_list;
      case "layout/fragment_order_detail_0":
        return R.layout.fragment_order_detail;
      case "layout/dialog_home_message_0":
        return R.layout.dialog_home_message;
      case "layout/activity_splash_0":
        return R.layout.activity_splash;
      case "layout/fragment_order_0":
        return R.layout.fragment_order;
      case "layout/fragment_feedback_0":
        return R.layout.fragment_feedback;
      case "layout/fragment_address_book_0":
        return R.layout.fragment_address_book;
      case "layout/layout_toolbar_0":
        return R.layout.layout_toolbar;
      case "layout/fragment_login_new_0":
        return R.layout.fragment_login_new;
      case "layout/fragment_delay_contract_0":
        return R.layout.fragment_delay_contract;
      case "layout/fragment_web_new_0":
        return R.layout.fragment_web_new;
    }
    // 0 signals an unknown tag, including a known layout name with a suffix other than _0. This is
    // the same 0 that SparseIntArray gives for a missing layout.
    return 0;
  }
}
