/*
 * Lets the user pick a media folder and returns the media chosen through it to the caller. launch
 * packs the media type, selection limit and prior selection into the intent, and onCreate reads
 * them before wiring the list click listener. Each onResume starts a FolderLoadTask and each
 * onPause cancels it, so the folders reload whenever the screen returns. When a child activity
 * answers GALLERY_FILE_PICKER_REQUEST_CODE with result 202, its media list is passed back under
 * the same code and this activity finishes.
 */
package net.daum.android.joy.gui.multimedia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

import net.daum.android.air.domain.AirMedia;
import net.daum.android.joy.JoyBaseActivity;
import net.daum.android.joy.R;
import net.daum.android.joy.gui.common.ContextLoadingProgress;
import net.daum.android.joy.gui.common.LoadingProgress;

public final class MediaStoreFolderPickerActivity extends JoyBaseActivity {
  private static final int GALLERY_FILE_PICKER_REQUEST_CODE = 40825;
  ListView folderListView;
  FolderPickerAdapter folderAdapter;
  LoadingProgress actionBarHelper;
  FolderLoadTask loadTask;
  int mediaType = 0;
  int maxSelectCount = 1;
  ArrayList<AirMedia> selectedMedia = new ArrayList<AirMedia>();
  
  public static void launch(Activity activity, int mediaStoreType, int requestCode, ArrayList<AirMedia> selectedMedia, int maxCount) {
    Intent mediaStore = new Intent(activity.getApplicationContext(), MediaStoreFolderPickerActivity.class);
    // With CLEAR_TOP, an existing instance of this activity in the task is reused and the
    // activities above it are cleared.
    mediaStore.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    mediaStore.putExtra("MEDIA_STORE_TYPE", mediaStoreType);
    mediaStore.putExtra("MAX_SELECT_COUNT", maxCount);
    mediaStore.putParcelableArrayListExtra("SELECTED_MEDIA_FILE_LIST", selectedMedia);
    activity.startActivityForResult(mediaStore, requestCode);
  }
  
  protected void onCreate(Bundle next) {
    super.onCreate(next);
    setContentView(R.layout.media_store_folder_picker_activity);
    readIntent();
    initActionBar();
    setListeners();
  }
  
  private void initActionBar() {
    this.actionBarHelper = ContextLoadingProgress.forContext(this);
  }
  
  protected void onResume() {
    super.onResume();
    startLoading();
  }
  
  protected void onPause() {
    super.onPause();
    // Cancelling and clearing the task stops a load from outliving the paused screen; onResume
    // starts a fresh one.
    if (this.loadTask != null) {
      this.loadTask.cancel(true);
      this.loadTask = null;
    }
  }
  
  private void readIntent() {
    Intent mediaStore = getIntent();
    this.mediaType = mediaStore.getIntExtra("MEDIA_STORE_TYPE", 0);
    this.maxSelectCount = mediaStore.getIntExtra("MAX_SELECT_COUNT", 1);
    this.selectedMedia = mediaStore.getParcelableArrayListExtra("SELECTED_MEDIA_FILE_LIST");
    // A missing extra yields null, so an empty list is put in its place and later code never
    // handles null.
    if(this.selectedMedia==null) {
    	this.selectedMedia = new ArrayList<AirMedia>();
    }
    
    this.folderListView = ((ListView)findViewById(R.id.folderPickerListView));
  }
  
  private void startLoading() {
    this.loadTask = new FolderLoadTask(this);
    this.loadTask.execute(new Void[0]);
  }
  
  private void setListeners() {
    this.folderListView.setOnItemClickListener(new FolderItemClickListener(this));
  }
  
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case GALLERY_FILE_PICKER_REQUEST_CODE : 
        // Only result 202 is accepted; any other result, such as a cancel, leaves this picker
        // open.
        if (resultCode == 202) {
          this.selectedMedia = data.getParcelableArrayListExtra("MEDIA_FILE_LIST");
          finishWithResult();
        }
        break;
    }
  }
  
  /**
   * The list is returned under MEDIA_FILE_LIST with result 202, the same key and code this
   * activity accepts from its child.
   */
  private void finishWithResult() {
    Intent data = new Intent();
    data.putExtra("MEDIA_FILE_LIST", selectedMedia);
    setResult(202, data);
    finish();
  }
}
