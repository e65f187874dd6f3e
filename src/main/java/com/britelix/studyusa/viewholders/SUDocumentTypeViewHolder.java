/*
 * Shows one SUDocumentType as a RecyclerView row: either a collapsed header or an expanded card
 * with a status indicator, a list of its files, an upload button and a reupload tile. bindCRItem
 * stores the item and the activity taken from the row's options, registers this holder on the
 * item, then calls refreshView and the setup methods, whose choices depend on the current mode,
 * the upload permission and the user document. refreshView switches between the two layouts and
 * wires clicks to the activity, and updateStatusRelatedViews redraws the indicator from the item's
 * current status. The public callbacks act only when handed the very item now bound, because
 * recycling can rebind the holder to another one.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.sudocuments.DocumentUploaderActivity;
import com.britelix.studyusa.adapters.SCDocumentAdapter;
import com.britelix.studyusa.models.documents.SUDocumentType;
import com.britelix.studyusa.utilities.CommonRecyclerItem;

import java.util.List;

public class SUDocumentTypeViewHolder extends RecyclerView.ViewHolder{
  private final static String TAG = "SCDocumentTypeTag";
  @BindView(R.id.ll_collapsed_holder)
  LinearLayout llCollapsedHolder;
  @BindView(R.id.rl_collapsed_click_consumer)
  RelativeLayout rlCollapsedClickConsumer;
  @BindView(R.id.img_collapsed_arrow_up)
  ImageView imgCollapsedArrowUp;
  @BindView(R.id.rl_collapsed_indicator_holder)
  RelativeLayout rlCollapsedIndicatorHolder;
  @BindView(R.id.img_collapsed_status)
  ImageView imgCollapsedStatus;
  @BindView(R.id.progress_ring_collapsed)
  ProgressBar progressRingCollapsed;
  @BindView(R.id.tv_collapsed_sc_document_name)
  TextView tvCollapsedScDocumentName;
  @BindView(R.id.tv_collapsed_ack)
  TextView tvCollapsedAck;

  @BindView(R.id.ll_expanded_holder)
  LinearLayout llExpandedHolder;
  @BindView(R.id.rl_expanded_click_consumer)
  RelativeLayout rlExpandedClickConsumer;
  @BindView(R.id.img_arrow_up)
  ImageView imgArrowUp;
  @BindView(R.id.rl_expanded_indicator_holder)
  RelativeLayout rlExpandedIndicatorHolder;
  @BindView(R.id.img_expanded_status)
  ImageView imgExpandedStatus;
  @BindView(R.id.progress_ring_expanded)
  ProgressBar progressRingExpanded;
  @BindView(R.id.tv_expanded_sc_document_name)
  TextView tvExpandedScDocumentName;
  @BindView(R.id.tv_expanded_ack)
  TextView tvExpandedAck;
  @BindView(R.id.rv_doc_files)
  RecyclerView rvDocFiles;
  @BindView(R.id.btn_upload)
  Button btnUpload;
  @BindView(R.id.rl_reupload)
  RelativeLayout rlReupload;
  @BindView(R.id.rl_frame)
  RelativeLayout rlFrame;
  @BindView(R.id.rl_frame_top)
  RelativeLayout rlFrameTop;
  @BindView(R.id.ll_ft_retry)
  LinearLayout llFtRetry;
  @BindView(R.id.tv_ft_retry_icon)
  TextView tvFtRetryIcon;
  @BindView(R.id.tv_reupload_document_status)
  TextView tvReuploadDocumentStatus;
  @BindView(R.id.rl_frame_bottom)
  RelativeLayout rlFrameBottom;
  @BindView(R.id.tv_reupload_status_message)
  TextView tvReuploadStatusMessage;
  @BindView(R.id.ll_reupload_button)
  LinearLayout llReuploadButton;

  @BindView(R.id.tv_ack)
  TextView tvAck;
  Context context;

  /**
   * The item shown now, replaced on every bind. The callbacks compare against it with ==, and the
   * click listeners read this field at click time, so after a rebind they act on the new item.
   */
  transient SUDocumentType attachedSUDocumentType;

  SCDocumentAdapter adapter;
  /**
   * Items backing the file list; onNewFileAdded and onFileRemoved change this list and then report
   * the changed position to adapter, so those positions are indices in this list.
   */
  List<CommonRecyclerItem> docFileCRItems;
  /**
   * Receives the click callbacks and is passed along when starting the reupload screen; it comes
   * from option 0 of the bound row.
   */
  transient DocumentUploaderActivity documentUploaderActivity;
  public SUDocumentTypeViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  /**
   * The row must hold an SUDocumentType and option 0 must be a DocumentUploaderActivity, or a cast
   * throws. attachedSUDocumentType is set first because getCurrentMode reads through it. In
   * master-document mode the expanded flag is written to the item itself, not just to this view.
   */
  public void bindCRItem(Context context,CommonRecyclerItem crItem){
    this.context = context;
    attachedSUDocumentType = (SUDocumentType) crItem.getItem();
    attachedSUDocumentType.setAttachedViewHolder(this);
    if(getCurrentMode() == DocumentUploaderActivity.MODE_MASTER_DOC){
      attachedSUDocumentType.setExpanded(true);
    }
    tvCollapsedScDocumentName.setText(attachedSUDocumentType.getName());
    tvExpandedScDocumentName.setText(attachedSUDocumentType.getName());
    documentUploaderActivity = (DocumentUploaderActivity) crItem.getOptions().get(0);
    // The argument is the attached item, so the identity check passes and refreshView always runs
    // here.
    onSCDocTypeStatusChanged(attachedSUDocumentType);
    setupRecyclerView();
    setupAckTextView();
    setupButtonVisibility();
    // Runs last, so its choice of rlReupload visibility replaces the one refreshView made; it also
    // hides the tile whenever upload is allowed, which refreshView does not check.
    setupReuploadTile();
  }

  /**
   * The tile shows only outside reupload mode, when upload is not allowed and an existing user
   * document allows reupload and is not reuploaded yet, as in refreshView. Every other case hides
   * it.
   */
  private void setupReuploadTile() {
    if(getCurrentMode()==DocumentUploaderActivity.MODE_REUPLOAD)
      rlReupload.setVisibility(View.GONE);
    else if(attachedSUDocumentType.isAllowUpload())
      rlReupload.setVisibility(View.GONE);
    else if(attachedSUDocumentType.getUserDocument()==null)
      rlReupload.setVisibility(View.GONE);
    else if(attachedSUDocumentType.getUserDocument().isAllowReupload()&&!attachedSUDocumentType.getUserDocument().isReuploaded())
      rlReupload.setVisibility(View.VISIBLE);
    else
      rlReupload.setVisibility(View.GONE);
  }

  /**
   * Visible in reupload mode whatever the item allows, otherwise only when upload is allowed;
   * setupAckTextView shows tvAck in exactly the opposite cases.
   */
  private void setupButtonVisibility() {
    if(getCurrentMode()==DocumentUploaderActivity.MODE_REUPLOAD)
      btnUpload.setVisibility(View.VISIBLE);
    else if(attachedSUDocumentType.isAllowUpload())
      btnUpload.setVisibility(View.VISIBLE);
    else
      btnUpload.setVisibility(View.GONE);
  }

  private void setupAckTextView() {
    if(getCurrentMode()==DocumentUploaderActivity.MODE_REUPLOAD)
      tvAck.setVisibility(View.GONE);
    else if(attachedSUDocumentType.isAllowUpload())
      tvAck.setVisibility(View.GONE);
    else
      tvAck.setVisibility(View.VISIBLE);
  }

  /**
   * The list is hidden only outside reupload mode, when upload is not allowed and a user document
   * exists that allows reupload. Every other case builds a new list; for example, upload not
   * allowed with a user document whose reupload flag is false still shows the files.
   */
  private void setupRecyclerView() {
    if(getCurrentMode()==DocumentUploaderActivity.MODE_REUPLOAD)
      addFilesRecyclerView();
    else if(attachedSUDocumentType.isAllowUpload())
      addFilesRecyclerView();
    else if(attachedSUDocumentType.getUserDocument()==null)
      addFilesRecyclerView();
    else if(attachedSUDocumentType.getUserDocument().isAllowReupload())
      rvDocFiles.setVisibility(View.GONE);
    else
      addFilesRecyclerView();
  }

  /**
   * Each call replaces docFileCRItems, adapter and the layout manager with new ones built from the
   * item's current files, so the list of a previously bound item is dropped.
   */
  private void addFilesRecyclerView() {
    docFileCRItems = CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.SC_DOCUMENT_FILE,attachedSUDocumentType.getSUDocumentFiles());
    adapter = new SCDocumentAdapter(context,docFileCRItems);
    rvDocFiles.setVisibility(View.VISIBLE);
    rvDocFiles.setLayoutManager(new LinearLayoutManager(context));
    rvDocFiles.setAdapter(adapter);
  }

  /**
   * Compares by reference, not equals; a different instance only logs.
   */
  private void onSCDocTypeStatusChanged(SUDocumentType changedCategory){
    if(changedCategory==attachedSUDocumentType) {
      refreshView();
    }else {
      Log.i(TAG, "view recycled.");
    }
  }

  /**
   * Listeners are set again on every refresh. The expanded branch also decides the reupload tile
   * and its texts, while the collapsed branch leaves rlReupload as it was.
   */
  private void refreshView() {
    if (attachedSUDocumentType.isExpanded()){
      llExpandedHolder.setVisibility(View.VISIBLE);
      llCollapsedHolder.setVisibility(View.GONE);
      btnUpload.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          documentUploaderActivity.onAddNewButtonClicked(attachedSUDocumentType);
        }
      });
      rlExpandedClickConsumer.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          documentUploaderActivity.onSCDocumentTypeClicked(attachedSUDocumentType);
        }
      });
      // Same conditions as setupReuploadTile, except that upload permission is not checked here.
      if(getCurrentMode()!=DocumentUploaderActivity.MODE_REUPLOAD&&attachedSUDocumentType.getUserDocument()!=null&&attachedSUDocumentType.getUserDocument().isAllowReupload()&&!attachedSUDocumentType.getUserDocument().isReuploaded()) {
        rlReupload.setVisibility(View.VISIBLE);
        // The status line shows only when the user document has a status; otherwise it is hidden
        // rather than left with a previous item's text.
        if(attachedSUDocumentType.getUserDocument().getDocumentStatus()!=null){
          tvReuploadDocumentStatus.setVisibility(View.VISIBLE);
          tvReuploadDocumentStatus.setText(attachedSUDocumentType.getUserDocument().getDocumentStatus().getName());
        }else{
          tvReuploadDocumentStatus.setVisibility(View.GONE);
        }
        tvReuploadStatusMessage.setText(attachedSUDocumentType.getUserDocument().getStatusMessage());
        llReuploadButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            DocumentUploaderActivity.launchForDocumentReupload(documentUploaderActivity,attachedSUDocumentType);
          }
        });
      }else{
        rlReupload.setVisibility(View.GONE);
      }
    }else{
      llCollapsedHolder.setVisibility(View.VISIBLE);
      llExpandedHolder.setVisibility(View.GONE);
      rlCollapsedClickConsumer.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          documentUploaderActivity.onSCDocumentTypeClicked(attachedSUDocumentType);
        }
      });
    }
    // Both layouts carry their own indicator and ack label, so the status views are redrawn
    // whichever branch ran.
    updateStatusRelatedViews();
  }

  private void updateStatusRelatedViews() {
    // Clearing first keeps indicators from a previous status or item from lingering. Statuses with
    // no case fall to default and leave everything hidden.
    hideAll();
    switch (attachedSUDocumentType.getCurrentStatus()){
      default:
        break;
      case ALL_FILES_WAITING:
        showACK("waiting....",R.color.textColorSecondary);
        break;
      case CONTAINS_UPLOADING_FILE:
        showProgressRing();
        break;
      case ATLEAST_ONE_WITH_WITH_ERROR:
        showStatusIcon(R.drawable.ic_info_white_24dp,R.color.google_red_500);
        showACK("Needs your attention",R.color.textColorSecondary);
        break;
      case ALL_FILES_UPLOADED:
        showStatusIcon(R.drawable.ic_done_black_24dp,R.color.textColorPrimary);
        break;
    }

    // The label follows the file count even when the button is hidden: a null or empty list gives
    // Upload, and two files give Add More.
    if(attachedSUDocumentType.getSUDocumentFiles()!=null&&attachedSUDocumentType.getSUDocumentFiles().size()>0)
      btnUpload.setText("Add More");
    else
      btnUpload.setText("Upload");

    // Outside reupload mode, a user document that allows reupload overrides the status drawn
    // above, even when already reuploaded. For example, the done icon of ALL_FILES_UPLOADED
    // becomes the red info icon with the attention label.
    if(getCurrentMode()!=DocumentUploaderActivity.MODE_REUPLOAD&&attachedSUDocumentType.getUserDocument()!=null&&attachedSUDocumentType.getUserDocument().isAllowReupload()) {
      showStatusIcon(R.drawable.ic_info_white_24dp, R.color.google_red_500);
      showACK("Needs your attention", R.color.textColorSecondary);
    }
  }

  private void showProgressRing(){
    rlCollapsedIndicatorHolder.setVisibility(View.VISIBLE);
    progressRingCollapsed.setVisibility(View.VISIBLE);
    // INVISIBLE rather than GONE keeps the hidden image's layout space while the ring shows.
    imgCollapsedStatus.setVisibility(View.INVISIBLE);

    rlExpandedIndicatorHolder.setVisibility(View.VISIBLE);
    progressRingExpanded.setVisibility(View.VISIBLE);
    imgExpandedStatus.setVisibility(View.INVISIBLE);
  }

  /**
   * Needs context from bindCRItem. drawableResId and colorId are resource ids, and the color is
   * applied as a color filter to both status images.
   */
  private void showStatusIcon(int drawableResId, int colorId) {
    rlCollapsedIndicatorHolder.setVisibility(View.VISIBLE);
    progressRingCollapsed.setVisibility(View.INVISIBLE);
    imgCollapsedStatus.setVisibility(View.VISIBLE);
    imgCollapsedStatus.setImageDrawable(context.getResources().getDrawable(drawableResId));
    imgCollapsedStatus.setColorFilter(context.getResources().getColor(colorId));

    rlExpandedIndicatorHolder.setVisibility(View.VISIBLE);
    progressRingExpanded.setVisibility(View.INVISIBLE);
    imgExpandedStatus.setVisibility(View.VISIBLE);
    imgExpandedStatus.setImageDrawable(context.getResources().getDrawable(drawableResId));
    imgExpandedStatus.setColorFilter(context.getResources().getColor(colorId));
  }

  /**
   * Indicator views become INVISIBLE and keep their space, while the ack labels become GONE and
   * take none.
   */
  private void hideAll() {
    rlCollapsedIndicatorHolder.setVisibility(View.INVISIBLE);
    rlExpandedIndicatorHolder.setVisibility(View.INVISIBLE);
    progressRingCollapsed.setVisibility(View.INVISIBLE);
    progressRingExpanded.setVisibility(View.INVISIBLE);
    imgCollapsedStatus.setVisibility(View.INVISIBLE);
    imgExpandedStatus.setVisibility(View.INVISIBLE);
    tvCollapsedAck.setVisibility(View.GONE);
    tvExpandedAck.setVisibility(View.GONE);
  }

  /**
   * Assumes the new file is the last one in getSUDocumentFiles. With 2 items shown and 3 files on
   * the item, an item for the third file is appended and position 2 is reported as inserted.
   * Before any adapter exists, setupRecyclerView decides whether to build the whole list.
   */
  public void onNewFileAdded(SUDocumentType changedCategory) {
    if(changedCategory==attachedSUDocumentType) {
      if(adapter==null) setupRecyclerView();
      else {
        // only the newest file is appended to the list
        docFileCRItems.addAll(CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.SC_DOCUMENT_FILE,
            attachedSUDocumentType.getSUDocumentFiles().get(attachedSUDocumentType.getSUDocumentFiles().size() - 1)));
        adapter.notifyItemInserted(docFileCRItems.size() - 1);
      }
    }
  }

  /**
   * Not checked against the bound item. An index at or past the end is ignored: with 3 items,
   * index 3 does nothing and index 1 removes the middle one. A negative index reaches List.remove,
   * which throws.
   */
  public void onFileRemoved(int index){
    if(docFileCRItems.size()>index) {
      docFileCRItems.remove(index);
      adapter.notifyItemRemoved(index);
    }
  }

  /**
   * Redraws only the indicator, ack labels and button text; the expanded state and listeners stay
   * as refreshView set them.
   */
  public void onStatusChanged(SUDocumentType changedCategory){
    if(changedCategory==attachedSUDocumentType) {
      updateStatusRelatedViews();
    }else {
      Log.d(TAG, "onStatusChanged: ViewRecycled");
    }
  }

  /**
   * Writes the same text and color to both labels, so switching layouts shows the same message.
   */
  private void showACK(String acknowledgement, int colorId) {
    tvCollapsedAck.setVisibility(View.VISIBLE);
    tvCollapsedAck.setText(acknowledgement);
    tvCollapsedAck.setTextColor(context.getResources().getColor(colorId));

    tvExpandedAck.setVisibility(View.VISIBLE);
    tvExpandedAck.setText(acknowledgement);
    tvExpandedAck.setTextColor(context.getResources().getColor(colorId));
  }

  /**
   * Reads the mode through the activity attached to the item, not through
   * documentUploaderActivity. It needs a bound item and throws NullPointerException before the
   * first bind.
   */
  public int getCurrentMode(){
    return attachedSUDocumentType.getAttachedDocumentUploaderActivity().getCurrentMode();
  }
}
