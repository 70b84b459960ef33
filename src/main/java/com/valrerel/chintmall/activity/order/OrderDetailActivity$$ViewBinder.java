/*
 * Looks up each view the order detail screen needs from the source by resource id, and stores it
 * in the matching field on the target, cast to that field's type. Then unbind clears the same
 * fields. Each lookup uses Butter Knife's findRequiredView, so if the layout lacks one of the
 * listed ids, binding stops at that lookup with an error instead of leaving a null field. The
 * btnComment button is also given a click listener that forwards taps to the target's commit
 * method. bind has to run before any bound field is read.
 */
package com.valrerel.chintmall.activity.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.chintmall.R;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines reuses the single local view: first find the view by id, then cast it to
   * the field's type and assign it. The quoted description only names the field in the error
   * raised when the id is missing or the cast fails, so it should match the field it describes.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtStatus, "field 'txtStatus'");
    target.txtStatus = finder.castView(view, R.id.txtStatus, "field 'txtStatus'");
    view = finder.findRequiredView(source, R.id.txtName, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txtName, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txtPhone, "field 'txtPhone'");
    target.txtPhone = finder.castView(view, R.id.txtPhone, "field 'txtPhone'");
    view = finder.findRequiredView(source, R.id.txtAddress, "field 'txtAddress'");
    target.txtAddress = finder.castView(view, R.id.txtAddress, "field 'txtAddress'");
    view = finder.findRequiredView(source, R.id.i_f_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.i_f_listview, "field 'listView'");
    // The description names both the field and the commit method, because this one view is stored
    // in a field and also wired to a click handler.
    view = finder.findRequiredView(source, R.id.btnComment, "field 'btnComment' and method 'commit'");
    target.btnComment = finder.castView(view, R.id.btnComment, "field 'btnComment'");
    // The debouncing listener collapses rapid repeated taps, so a double tap on the button does
    // not start commit twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The target is captured as a final parameter, so the listener keeps calling commit on the
        // same activity instance that was bound.
        target.commit();
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.txtCount, "field 'txtCount'");
    target.txtCount = finder.castView(view, R.id.txtCount, "field 'txtCount'");
    view = finder.findRequiredView(source, R.id.txtOrderTime, "field 'txtOrderTime'");
    target.txtOrderTime = finder.castView(view, R.id.txtOrderTime, "field 'txtOrderTime'");
    view = finder.findRequiredView(source, R.id.viewPayTime, "field 'viewPayTime'");
    target.viewPayTime = finder.castView(view, R.id.viewPayTime, "field 'viewPayTime'");
    view = finder.findRequiredView(source, R.id.viewSendTime, "field 'viewSendTime'");
    target.viewSendTime = finder.castView(view, R.id.viewSendTime, "field 'viewSendTime'");
    view = finder.findRequiredView(source, R.id.viewReceive, "field 'viewReceive'");
    target.viewReceive = finder.castView(view, R.id.viewReceive, "field 'viewReceive'");
    view = finder.findRequiredView(source, R.id.viewSeller, "field 'viewSeller'");
    target.viewSeller = finder.castView(view, R.id.viewSeller, "field 'viewSeller'");
    view = finder.findRequiredView(source, R.id.viewDistributor, "field 'viewDistributor'");
    target.viewDistributor = finder.castView(view, R.id.viewDistributor, "field 'viewDistributor'");
    view = finder.findRequiredView(source, R.id.txtOrderNo, "field 'txtOrderNo'");
    target.txtOrderNo = finder.castView(view, R.id.txtOrderNo, "field 'txtOrderNo'");
    view = finder.findRequiredView(source, R.id.txtPayTime, "field 'txtPayTime'");
    target.txtPayTime = finder.castView(view, R.id.txtPayTime, "field 'txtPayTime'");
    view = finder.findRequiredView(source, R.id.txtSendTime, "field 'txtSendTime'");
    target.txtSendTime = finder.castView(view, R.id.txtSendTime, "field 'txtSendTime'");
    view = finder.findRequiredView(source, R.id.txtReceiveTime, "field 'txtReceiveTime'");
    target.txtReceiveTime = finder.castView(view, R.id.txtReceiveTime, "field 'txtReceiveTime'");
    view = finder.findRequiredView(source, R.id.txtSellerName, "field 'txtSellerName'");
    target.txtSellerName = finder.castView(view, R.id.txtSellerName, "field 'txtSellerName'");
    view = finder.findRequiredView(source, R.id.txtSellerPhone, "field 'txtSellerPhone'");
    target.txtSellerPhone = finder.castView(view, R.id.txtSellerPhone, "field 'txtSellerPhone'");
    view = finder.findRequiredView(source, R.id.txtDistributorName, "field 'txtDistributorName'");
    target.txtDistributorName = finder.castView(view, R.id.txtDistributorName, "field 'txtDistributorName'");
    view = finder.findRequiredView(source, R.id.txtDistributorPhone, "field 'txtDistributorPhone'");
    target.txtDistributorPhone = finder.castView(view, R.id.txtDistributorPhone, "field 'txtDistributorPhone'");
    view = finder.findRequiredView(source, R.id.txtPromotion, "field 'txtPromotion'");
    target.txtPromotion = finder.castView(view, R.id.txtPromotion, "field 'txtPromotion'");
    view = finder.findRequiredView(source, R.id.viewButton, "field 'viewButton'");
    target.viewButton = finder.castView(view, R.id.viewButton, "field 'viewButton'");
    view = finder.findRequiredView(source, R.id.viewAgent, "field 'viewAgent'");
    target.viewAgent = finder.castView(view, R.id.viewAgent, "field 'viewAgent'");
    view = finder.findRequiredView(source, R.id.txtAgentName, "field 'txtAgentName'");
    target.txtAgentName = finder.castView(view, R.id.txtAgentName, "field 'txtAgentName'");
    view = finder.findRequiredView(source, R.id.txtAgentPhone, "field 'txtAgentPhone'");
    target.txtAgentPhone = finder.castView(view, R.id.txtAgentPhone, "field 'txtAgentPhone'");
  }

  /**
   * Sets to null, in the same order as bind, every field that bind assigned, 27 in all, so the
   * target no longer holds the views. Any code that reads one of these fields after unbind sees
   * null.
   */
  @Override public void unbind(T target) {
    target.txtStatus = null;
    target.txtName = null;
    target.txtPhone = null;
    target.txtAddress = null;
    target.listView = null;
    target.btnComment = null;
    target.title = null;
    target.txtCount = null;
    target.txtOrderTime = null;
    target.viewPayTime = null;
    target.viewSendTime = null;
    target.viewReceive = null;
    target.viewSeller = null;
    target.viewDistributor = null;
    target.txtOrderNo = null;
    target.txtPayTime = null;
    target.txtSendTime = null;
    target.txtReceiveTime = null;
    target.txtSellerName = null;
    target.txtSellerPhone = null;
    target.txtDistributorName = null;
    target.txtDistributorPhone = null;
    target.txtPromotion = null;
    target.viewButton = null;
    target.viewAgent = null;
    target.txtAgentName = null;
    target.txtAgentPhone = null;
  }
}
