/*
 * One list row of the media picker: an optional day header with select-all controls, followed by
 * three square slots. Each slot shows a thumbnail, a video mark or a preview button, and the
 * selection order number. The constructor inflates the layout, looks up the views, sizes the slots
 * to activity.thumbnailSize and attaches shared click listeners. bindRow then fills the row from a
 * ThreeItemForList, reading selection state from the activity and its mediaAdapter. Rows can be
 * rebound to other data, so bindRow sets the visibility of each slot view on every call.
 */
package net.daum.android.joy.gui.multimedia;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import net.daum.android.air.util.DensityUtils;
import net.daum.android.joy.R;
import net.daum.android.joy.gui.multimedia.MediaStorePickerActivity.ThreeItemForList;
import net.daum.android.joy.gui.multimedia.mediastore.MediaStoreFileInfo;
import net.daum.android.joy.gui.multimedia.mediastore.ThumbnailLoader;

/**
 * MediaStorePickerActivity 화면에서의 리스트중 한 줄
 *
 */
class MediaStorePickerRow extends LinearLayout {
    final MediaStorePickerActivity activity;

    private ImageView selectAllNormal, selectAllSelected;

    private TextView selectAllText;

    private TextView titleView;

    private ImageView photoView1;

    private ImageView photoView2;

    private ImageView photoView3;

    private ImageView videoMark1;

    private ImageView videoMark2;

    private ImageView videoMark3;

    private TextView selectedText1;

    private TextView selectedText2;

    private TextView selectedText3;

    private ImageButton previewButton1;

    private ImageButton previewButton2;

    private ImageButton previewButton3;

    /**
     * Holds the day title and the select-all controls, and is hidden for rows without a header.
     */
    private RelativeLayout headerLayout;

    public MediaStorePickerRow(MediaStorePickerActivity activity, Context context) {
        super(context);
        this.activity = activity;
        inflateLayout(context);
        bindViews();
    }
    
    /**
     * 리스트 뷰에 보여줄 뷰를 inflate합니다.
     * @param context
     */
    private void inflateLayout(Context context) {
        String inflater = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater li;
        li = (LayoutInflater) context.getSystemService(inflater);
        // Inflating with this row as the root attaches the layout's views to it, so bindViews can
        // find them.
        li.inflate(R.layout.media_store_picker_row_view, this);
    }

    /**
     * 리스트에 보여줄 뷰중에 findview를 포함합니다.
     */
    private void bindViews() {
        // 해더부분
        headerLayout = (RelativeLayout) findViewById(R.id.headerLayout);
        titleView = (TextView) findViewById(R.id.categoryField);
        
        // 이미지뷰
        photoView1 = (ImageView) findViewById(R.id.grid_item_photoImage1);
        photoView2 = (ImageView) findViewById(R.id.grid_item_photoImage2);
        photoView3 = (ImageView) findViewById(R.id.grid_item_photoImage3);
        
        // 동영상 타입일 때 나타내는 이미지
        videoMark1 = (ImageView) findViewById(R.id.grid_item_video_mark1);
        videoMark2 = (ImageView) findViewById(R.id.grid_item_video_mark2);
        videoMark3 = (ImageView) findViewById(R.id.grid_item_video_mark3);
        
        // 선택 순서를 표시하는 텍스트
        selectedText1 = (TextView) findViewById(R.id.grid_item_selected_text1);
        selectedText2 = (TextView) findViewById(R.id.grid_item_selected_text2);
        selectedText3 = (TextView) findViewById(R.id.grid_item_selected_text3);
        
        // 미리보기 버튼
        previewButton1 = (ImageButton) findViewById(R.id.grid_item_preview_button1);
        previewButton2 = (ImageButton) findViewById(R.id.grid_item_preview_button2);
        previewButton3 = (ImageButton) findViewById(R.id.grid_item_preview_button3);
        
        // 전체선택버튼
        selectAllNormal = (ImageView) findViewById(R.id.categorySelectAllNormal);
        selectAllSelected = (ImageView) findViewById(R.id.categorySelectAllSelected);
        selectAllText = (TextView) findViewById(R.id.categorySelectAllTextView);
        
        // 사진크기 보정
        fitToColumnWidth(photoView1);
        // Photos and order labels are forced to a square of thumbnailSize pixels. This requires
        // activity.thumbnailSize to be set before any row is built.
        fitToColumnWidth(photoView2);
        fitToColumnWidth(photoView3);
        fitToColumnWidth(selectedText1);
        fitToColumnWidth(selectedText2);
        fitToColumnWidth(selectedText3);
        
        // 사진눌럿을때 리스너달음
        SelectClickListener listener = new SelectClickListener(this);
        // One listener of each kind is shared by the three slots. The tags that bindRow puts on
        // each view carry the file or header that a press belongs to.
        photoView1.setOnClickListener(listener);
        photoView2.setOnClickListener(listener);
        photoView3.setOnClickListener(listener);
        
        // 미리보기 버튼눌럿을때 리스너달음
        PreviewClickListener previewListener = new PreviewClickListener(this);
        previewButton1.setOnClickListener(previewListener);
        previewButton2.setOnClickListener(previewListener);
        previewButton3.setOnClickListener(previewListener);
        
        // 전체선택 버튼 클릭처리
        FolderClickListener folderClickListener = new FolderClickListener(this);
        selectAllNormal.setOnClickListener(folderClickListener);
        selectAllSelected.setOnClickListener(folderClickListener);
        selectAllText.setOnClickListener(folderClickListener);
    }
    

    private void fitToColumnWidth(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Only width and height are replaced, so the other settings in the inflated layout
        // parameters stay as they are.
        layoutParams.width = activity.thumbnailSize;
        layoutParams.height = activity.thumbnailSize;
        view.setLayoutParams(layoutParams);
    }
    
    /**
     * Row의 뷰어를 바인딩 합니다.
     * @param threeItemForList 아이템 정보
     * @param isFirstRow 첫번째 줄일경우
     * @param isLastRow 마지막 줄일경우
     */
    public void bindRow(ThreeItemForList threeItemForList, boolean isFirstRow, boolean isLastRow) {
        // 타이틀 설정
        if (threeItemForList.hasHeader()) {
            headerLayout.setVisibility(View.VISIBLE);
            String headerStr = threeItemForList.getHeaderStr();
            titleView.setText(headerStr);
            
            // 여러개중에 선택인경우와 아닌경우 표시
            if(activity.maxSelectCount > 1) {
                // Select-all appears only when more than one item may be chosen, and each control
                // is tagged with the header so a press carries the day. In the other case the text
                // is made INVISIBLE rather than GONE, so it keeps its space in the header.
                selectAllNormal.setTag(headerStr);
                selectAllSelected.setTag(headerStr);
                selectAllText.setTag(headerStr);
                // Which of the two select-all images shows depends on whether the adapter reports
                // the whole day as selected.
                if(activity.mediaAdapter.isFolderAllSelected(headerStr)) {
                    selectAllNormal.setVisibility(View.GONE);
                    selectAllSelected.setVisibility(View.VISIBLE);
                } else {
                    selectAllNormal.setVisibility(View.VISIBLE);
                    selectAllSelected.setVisibility(View.GONE);
                }
                selectAllText.setVisibility(View.VISIBLE);
            } else {
                selectAllNormal.setVisibility(View.GONE);
                selectAllSelected.setVisibility(View.GONE);
                selectAllText.setVisibility(View.INVISIBLE);
            }
            
        } else {
            headerLayout.setVisibility(View.GONE);
        }
        
        // 첫번째, 마지막 처리
        if(isFirstRow && (activity.mediaStoreType == 1)) {
            // Only video rows get the top padding on the first row. The value is 10 dp converted
            // to pixels, computed once and cached on the activity, where 0 means not yet computed.
            if(activity.videoTopPadding == 0) {
                activity.videoTopPadding = DensityUtils.dpToPx(activity, 10.0F);
            }
            setPadding(0, activity.videoTopPadding, 0, 0);
        } else if (isLastRow) {
            // A first image row that is also the last row lands here. The bottom padding equals
            // the height of the activity's type-selection layout. While that layout is still
            // unmeasured its height is 0, so the lookup repeats on the next bind.
            if(activity.bottomPadding == 0) {
                View typeSelectButtonLayout = activity.findViewById(R.id.typeSelectButtonLayout);
                activity.bottomPadding = typeSelectButtonLayout.getHeight();
            }
            setPadding(0, 0, 0, activity.bottomPadding);
        } else {
            // Middle rows reset their padding, because a rebound row may still carry padding from
            // an earlier bind.
            setPadding(0, 0, 0, 0);
        }
        
        // 이미지,동영상의 처음,두번째,세번째 아이템 바인딩
        List<ImageView> photoViews = Arrays.asList(photoView1, photoView2, photoView3);
        List<ImageView> videoMarks = Arrays.asList(videoMark1, videoMark2, videoMark3);
        List<TextView> selectedTexts = Arrays.asList(selectedText1, selectedText2, selectedText3);
        List<ImageButton> previewButtons= Arrays.asList(previewButton1, previewButton2, previewButton3);
        
        
        // Slots past threeItemForList.size() are emptied, so in a row of two items the third slot
        // is hidden.
        for (int i = 0; i < 3; i++) {
            TextView selectedText = selectedTexts.get(i);
            ImageView videoMark = videoMarks.get(i);
            ImageView photoView = photoViews.get(i);
            ImageButton previewButton = previewButtons.get(i);
            if (i < threeItemForList.size()) {
                MediaStoreFileInfo file = threeItemForList.getMedia(i);
                // The file is stored as the view's tag for the shared click listener.
                photoView.setTag(file);
                photoView.setVisibility(View.VISIBLE);
                // Video slots show the mark and no preview button. Image slots show the preview
                // button and tag it with the file.
                if(activity.mediaStoreType == 1) {
                    videoMark.setVisibility(View.VISIBLE);
                    previewButton.setVisibility(View.GONE);
                } else {
                    previewButton.setTag(file);
                    videoMark.setVisibility(View.GONE);
                    previewButton.setVisibility(View.VISIBLE);
                }
                // When getThumbnail returns null, the failure image is shown for now. The callback
                // created here is handed to the loader for a later result.
                Drawable thumbnail = ThumbnailLoader.getInstance().getThumbnail(file, new ThumbnailViewCallback(this, photoView));
                if (thumbnail != null) {
                    photoView.setImageDrawable(thumbnail);
                } else {
                    photoView.setImageResource(R.drawable.common_img_photo_fail);
                }
                
                // multi-select
                if(activity.maxSelectCount <= 1) {
                    // Order numbers appear only in multi-select mode. The label is 1-based, so the
                    // file at selection index 0 shows 1.
                    selectedText.setVisibility(View.GONE);
                } else if (file.isSelected()) {
                    selectedText.setText("" + (activity.indexOfSelected(file) + 1));
                    selectedText.setVisibility(View.VISIBLE);
                } else {
                    selectedText.setVisibility(View.GONE);
                }
            } else {
                photoView.setTag(null);
                // INVISIBLE keeps the empty slot's width, so the filled slots stay in their
                // columns.
                photoView.setVisibility(View.INVISIBLE);
                selectedText.setVisibility(View.GONE);
                videoMark.setVisibility(View.GONE);
                previewButton.setVisibility(View.GONE);
            }
        }
    }
}
