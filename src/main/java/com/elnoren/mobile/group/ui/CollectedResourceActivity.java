/*
 * Lists the resources stored in one group resource folder and, when the group permission has
 * delData set to 1, lets the user add locally picked resources and swipe-delete existing ones.
 * onCreate takes the group and the folder from the "args" bundle and starts the list request.
 * Every server call goes through a DataLoader keyed by one of three loader ids. Each Result is
 * filled in by onCompleteInBackground, and ResourceLoaderCallbacks.onLoadResult then hands it to
 * onResourcesLoaded, onUploadFinished or onResourceRemoved. The field resources is the list given
 * to the adapter: loads replace its contents, deletes remove from it, and uploads trigger a fresh
 * load.
 */
package com.elnoren.mobile.group.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elnoren.core.BaseActivity;
import com.elnoren.core.util.DialogStack;
import com.elnoren.mobile.ApiUrls;
import com.elnoren.mobile.R;
import com.elnoren.mobile.clouddisk.ui.CloudDisk1Activity;
import com.elnoren.mobile.group.Group;
import com.elnoren.mobile.group.GroupAuth;
import com.elnoren.mobile.group.bean.TopicResFolder;
import com.elnoren.mobile.group.branch.GroupBranchFooterView;
import com.elnoren.mobile.login.LoginHelper;
import com.elnoren.mobile.note.ui.NoteSelectActivity;
import com.elnoren.mobile.resource.Resource;
import com.elnoren.mobile.resource.ResourceOpener;
import com.elnoren.mobile.resource.ui.ResourceSelectorFragment;
import com.elnoren.mobile.user.UserInfo;
import com.fanzhou.common.GsonUtil;
import com.fanzhou.loader.DataParser;
import com.fanzhou.loader.Result;
import com.fanzhou.loader.support.DataLoader;
import com.fanzhou.util.ExceptionUtil;
import com.fanzhou.util.StringUtil;
import com.fanzhou.util.ToastUtil;
import com.fanzhou.widget.ListPopupMenu;
import com.fanzhou.widget.SwipeListView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.json.JSONException;
import org.json.JSONObject;

public class CollectedResourceActivity extends BaseActivity
        implements View.OnClickListener, AdapterView.OnItemClickListener, DataLoader.OnCompleteListener {
    /**
     * Request codes for the pickers; they only need to be distinct so onActivityResult can tell
     * the replies apart.
     */
    private static final int REQUEST_NOTE_SELECT = 0xef20;
    private static final int REQUEST_RESOURCE_SELECT = 0xef21;
    private static final int REQUEST_CLOUD_SELECT = 0xef22;

    /**
     * Loader ids. Each kind of request owns one id, and both onCreateLoader and the result
     * switches branch on it, so the ids must stay distinct.
     */
    private static final int LOADER_UPLOAD_RESOURCES = 0xff20;
    private static final int LOADER_LIST_FOLDER = 0xff21;
    private static final int LOADER_REMOVE_RESOURCE = 0xff22;

    private UserInfo userInfo;
    private LoaderManager loaderManager;
    private Button leftButton;
    private TextView titleView;
    private Button rightButton;
    private SwipeListView listView;
    private TextView tipView;
    private View progressView;

    private Group group;
    private GroupAuth groupAuth;
    private TopicResFolder resFolder;
    private ResourceAdapter adapter;
    GroupBranchFooterView footerView;
    /**
     * List handed to the adapter in initViews; this class changes its contents in place and never
     * reassigns it.
     */
    ArrayList<Resource> resources = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collected_resource);

        userInfo = LoginHelper.getInstance(this).getLoginUser();
        loaderManager = getSupportLoaderManager();

        // The caller must supply "groupInfo" and "resFolder" in the "args" bundle, because
        // initViews and loadResourceList use both directly.
        Bundle bundle = getIntent().getBundleExtra("args");
        if (bundle != null) {
            group = bundle.getParcelable("groupInfo");
            resFolder = bundle.getParcelable("resFolder");
        }
        // groupAuth stays null when no group is passed, and initViews treats that as no delete
        // permission.
        if (group != null) {
            groupAuth = group.getGroupAuth();
        }
        initViews();
        loadResourceList();
    }

    /**
     * Builds the folder-listing URL from owner type 1, the numeric group id and the folder cfid.
     * group.getId() must parse as an int, or Integer.parseInt throws.
     */
    private void loadResourceList() {
        // initLoader reuses an existing loader with the same id and ignores new args, so the old
        // loader is destroyed first to force a fresh request.
        loaderManager.destroyLoader(LOADER_LIST_FOLDER);

        Bundle args = new Bundle();
        String apiUrl = ApiUrls.getFolderResourcesUrl(1,
                Integer.parseInt(group.getId()),
                resFolder.getContent().getCfid());
        args.putString("apiUrl", apiUrl);
        loaderManager.initLoader(LOADER_LIST_FOLDER, args, new ResourceLoaderCallbacks());
    }

    private void initViews() {
        titleView = findViewById(R.id.tvTitle);
        // A null or empty folder name shows as an empty title.
        String title = resFolder.getContent().getFolderName();
        title = StringUtil.isEmpty(title) ? "" : title;
        titleView.setText(title);
        leftButton = findViewById(R.id.btnLeft);
        leftButton.setOnClickListener(this);
        rightButton = findViewById(R.id.btnRight);
        rightButton.setOnClickListener(this);

        listView = findViewById(R.id.listView);
        listView.setRefreshEnable(false);
        listView.setSwipeMode(SwipeListView.DEFAULT_SWIPE_MODE);
        footerView = new GroupBranchFooterView(this);
        // Footer loading stays off until updateEmptyState finds a non-empty list.
        footerView.setLoadEnable(false);
        listView.addFooterView(footerView);
        adapter = new ResourceAdapter(this, resources);

        // delData == 1 is the only case that enables swipe delete and shows the add button. Any
        // other value, or a null groupAuth, hides the button, so uploads can only be reached with
        // that permission.
        if (groupAuth != null && groupAuth.getDelData() == 1) {
            adapter.setDeleteEnabled(true);
            rightButton.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_group_add, 0, 0, 0);
            rightButton.setVisibility(View.VISIBLE);
        } else {
            adapter.setDeleteEnabled(false);
            rightButton.setVisibility(View.GONE);
        }
        adapter.setOnResourceDeleteListener(new ResourceDeleteListener());
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new ResourceScrollListener(this));
        listView.setOnItemClickListener(this);

        tipView = findViewById(R.id.tvTip);
        progressView = findViewById(R.id.pbWait);
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Resource resource = (Resource) parent.getItemAtPosition(position);
        ResourceOpener opener = new ResourceOpener(this);
        opener.open(resource);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnLeft) {
            finish();
        } else if (id == R.id.btnRight) {
            openResourceSelector();
        }
    }

    @SuppressWarnings("unused")
    private void showMenu(View anchor) {
        List<String> data = new ArrayList<>();
        data.addAll(Arrays.asList(getResources().getStringArray(R.array.menu_topic_resource_folder_list)));
        ListPopupMenu menu = new ListPopupMenu();
        menu.init(this, data);
        menu.show(anchor, Gravity.TOP | Gravity.RIGHT);
        menu.setOnMenuItemClickListener(new ResourceMenuItemListener(this, menu, anchor));
    }

    @SuppressWarnings("unused")
    private void showPopupWindow(View anchor) {
        View layout = LayoutInflater.from(this).inflate(R.layout.resource_collection_popwindow_view, null);
        final PopupWindow pw = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView tvNote = layout.findViewById(R.id.tvNote);
        TextView tvBook = layout.findViewById(R.id.tvBookRoom);
        TextView tvDrive = layout.findViewById(R.id.tvPcCloud);

        tvDrive.setVisibility(View.GONE);
        tvNote.setVisibility(View.GONE);

        tvNote.setOnClickListener(new NoteClickListener(this, pw));
        tvBook.setOnClickListener(new BookRoomClickListener(this, pw));
        tvDrive.setOnClickListener(new PcCloudClickListener(this, pw));//云盘

        pw.setOutsideTouchable(true);
        pw.setBackgroundDrawable(new BitmapDrawable());//响应返回键必须的语句。
        pw.setFocusable(true);
        pw.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        DialogStack.getInstance().push(pw);
    }

    final void openNoteSelector() {
        Intent intent = new Intent(this, NoteSelectActivity.class);
        intent.putExtra("choiceModel", true);
        startFragmentForResult(intent, REQUEST_NOTE_SELECT);
    }

    final void openResourceSelector() {
        // If newIntent returns null, no picker is started and the tap does nothing.
        Intent intent = ResourceSelectorFragment.newIntent(this, ResourceSelectorFragment.OPEN_MODE.LOCAL_SELECT.ordinal(), false);
        if (intent != null) {
            startActivityForResult(intent, REQUEST_RESOURCE_SELECT);
        }
    }

    final void openCloudDisk() {
        Intent intent = new Intent(this, CloudDisk1Activity.class);
        Bundle args = new Bundle();
        args.putBoolean("editMode", true);
        intent.putExtra("args", args);
        startActivityForResult(intent, REQUEST_CLOUD_SELECT);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_NOTE_SELECT) {
            if (resultCode == RESULT_OK) {
                data.getParcelableArrayListExtra("listSelectedNote");//收藏笔记
                data.getParcelableArrayListExtra("listSelectedNoteBook");//收藏笔记本
            }
        } else if (requestCode == REQUEST_RESOURCE_SELECT) {
            // The picked list arrives under "selectedResource" inside the reply's "data" bundle. A
            // cancelled pick or a missing bundle uploads nothing.
            if (resultCode == RESULT_OK && data != null) {
                Bundle bundle = data.getBundleExtra("data");
                if (bundle != null) {
                    ArrayList<Resource> selectedResources = bundle.getParcelableArrayList("selectedResource");
                    uploadResources(selectedResources);
                }
            }
        } else if (requestCode == REQUEST_CLOUD_SELECT) {
            if (resultCode == RESULT_OK && data != null) {
                Bundle bundle = data.getBundleExtra("data");
                if (bundle != null) {
                    bundle.getParcelableArrayList("selectedCloudList");//收藏云盘
                }
            }
        }
    }

    /**
     * Posts the chosen resources to the folder as a multipart form with these parts: owner type 1,
     * the group id as owner, the logged-in user's puid as creator, the folder cfid, and the whole
     * list serialized by Gson as a JSON string in "data". The progress view stays visible until
     * onLoadResult hides it.
     */
    private void uploadResources(ArrayList<Resource> resources) {
        // The old loader is dropped first so that initLoader below builds a new loader with this
        // entity instead of reusing the previous upload.
        loaderManager.destroyLoader(LOADER_UPLOAD_RESOURCES);
        if (resources == null || !resources.isEmpty()) {
            progressView.setVisibility(View.VISIBLE);
            MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
            try {
                entity.addPart("ownertype", new StringBody(String.valueOf(1), Charset.forName("UTF-8")));
                entity.addPart("ownerId", new StringBody(group.getId(), Charset.forName("UTF-8")));
                entity.addPart("creatorId", new StringBody(userInfo.getPuid(), Charset.forName("UTF-8")));
                entity.addPart("cfid", new StringBody(String.valueOf(resFolder.getContent().getCfid()), Charset.forName("UTF-8")));
                Gson gson = GsonUtil.getGson();
                entity.addPart("data", new StringBody(gson.toJson(resources), Charset.forName("UTF-8")));
            } catch (Exception e) {
                e.printStackTrace();
                progressView.setVisibility(View.GONE);
                return;
            }
            Bundle args = new Bundle();
            String apiUrl = ApiUrls.getAddFolderResourcesUrl();
            args.putString("apiUrl", apiUrl);
            // The entity reaches onCreateLoader through the callbacks object, since the args
            // bundle carries only the URL.
            loaderManager.initLoader(LOADER_UPLOAD_RESOURCES, args, new ResourceLoaderCallbacks(entity, this.resources));
        }
    }

    @Override
    public void onCompleteInBackground(int loaderId, Result result) {
        switch (loaderId) {
            case LOADER_UPLOAD_RESOURCES:
                handleUploadResult(result);
                break;
            case LOADER_LIST_FOLDER:
                parseListResult(result);
                break;
            case LOADER_REMOVE_RESOURCE:
                handleRemoveResult(result);
                break;
        }
    }

    /**
     * Interprets the listing reply. For example, {"result":1,"msg":"ok","data":[...]} gives status
     * 1, message "ok" and the data array parsed into Resources through ResourceListType. Any other
     * result value gives status 0, with errorMsg as the message.
     */
    private void parseListResult(Result result) {
        String rawData = result.getRawData();
        // An empty body is reported as a JSON syntax error, so the user sees the same message as
        // for malformed data.
        if (StringUtil.isEmpty(rawData)) {
            result.setStatus(0);
            String message = ExceptionUtil.getErrorMessage(this, new JsonSyntaxException(""));
            result.setMessage(message);
        } else {
            try {
                JSONObject json = new JSONObject(rawData);
                result.setStatus(json.optInt("result"));
                String msg = json.optString("msg");
                String errorMsg = json.optString("errorMsg");
                if (result.getStatus() == 1) {
                    Type type = new ResourceListType(this).getType();
                    result.setData(GsonUtil.getGson().fromJson(
                            json.optJSONArray("data").toString(), type));
                    result.setMessage(msg);
                } else {
                    result.setStatus(0);
                    result.setMessage(errorMsg);
                }
            } catch (JSONException | RuntimeException e) {
                e.printStackTrace();
                result.setStatus(0);
                result.setMessage(ExceptionUtil.getErrorMessage(this, e));
            }
        }
    }

    /**
     * Upload and removal replies carry no list, so reading their status and message is left to
     * DataParser.parseResultStatus.
     */
    private void handleUploadResult(Result result) {
        DataParser.parseResultStatus(this, result);
    }

    private void handleRemoveResult(Result result) {
        DataParser.parseResultStatus(this, result);
    }

    /**
     * Each request gets its own instance, and the constructor used matches the loader kind.
     * Listing uses no arguments. Removal takes the resource so it can be dropped locally
     * afterwards. Upload takes the entity and a list.
     */
    @SuppressWarnings("unchecked")
    private class ResourceLoaderCallbacks
            implements LoaderManager.LoaderCallbacks<Result> {
        MultipartEntity entity;
        List<Resource> resources;
        Resource resource;

        public ResourceLoaderCallbacks() {
        }

        public ResourceLoaderCallbacks(Resource resource) {
            this.resource = resource;
        }

        public ResourceLoaderCallbacks(MultipartEntity entity, ArrayList<Resource> resources) {
            this.entity = entity;
            this.resources = resources;
        }

        @Override
        public Loader<Result> onCreateLoader(int id, Bundle args) {
            // Only the upload loader is built with the multipart entity; the listing and removal
            // loaders receive only the args holding the URL. An unknown id returns null.
            Loader loader = null;
            switch (id) {
                case LOADER_UPLOAD_RESOURCES:
                    loader = new DataLoader(CollectedResourceActivity.this, args, entity);
                    ((DataLoader) loader).setOnCompleteListener(CollectedResourceActivity.this);
                    break;
                case LOADER_LIST_FOLDER:
                case LOADER_REMOVE_RESOURCE:
                    loader = new DataLoader(CollectedResourceActivity.this, args);
                    ((DataLoader) loader).setOnCompleteListener(CollectedResourceActivity.this);
                    break;
            }
            return loader;
        }

        @Override
        public void onLoadFinished(Loader<Result> loader, Result result) {
            onLoadResult(loader, result);
        }

        /**
         * Destroys the loader first so a later initLoader with the same id starts a new request.
         * It also hides the shared progress view for every outcome before dispatching to the
         * handler for that id.
         */
        public void onLoadResult(Loader<Result> loader, Result result) {
            loaderManager.destroyLoader(loader.getId());
            progressView.setVisibility(View.GONE);
            switch (loader.getId()) {
                case LOADER_UPLOAD_RESOURCES:
                    onUploadFinished(result, resources);
                    break;
                case LOADER_LIST_FOLDER:
                    onResourcesLoaded(result);
                    break;
                case LOADER_REMOVE_RESOURCE:
                    onResourceRemoved(result, resource);
                    break;
            }
        }

        @Override
        public void onLoaderReset(Loader<Result> loader) {

        }
    }

    /**
     * On success, drops the first local entry whose id equals the removed one, then refreshes. For
     * example, ids [a, b, c] with b removed leave [a, c]. If no id matches, the list is unchanged
     * but the view still refreshes and any row left swiped open is closed.
     */
    private void onResourceRemoved(Result result, Resource resource) {
        if (result.getStatus() == 1) {
            ToastUtil.showText(this, result.getMessage());
            Iterator<Resource> iterator = resources.iterator();
            while (iterator.hasNext()) {
                if (StringUtil.isEqual(iterator.next().getId(), resource.getId())) {
                    iterator.remove();
                    break;
                }
            }
            adapter.notifyDataSetChanged();
            listView.closeOpenedItems();
            updateEmptyState();
        } else {
            ToastUtil.showText(this, result.getMessage());
        }
    }

    /**
     * An empty list shows the tip and disables the footer. Otherwise the tip is hidden and the
     * footer is enabled and marked complete.
     */
    private void updateEmptyState() {
        if (resources != null && resources.isEmpty()) {
            tipView.setVisibility(View.VISIBLE);
            footerView.setLoadEnable(false);
        } else {
            tipView.setVisibility(View.GONE);
            footerView.setLoadEnable(true);
            footerView.loadComplete();
        }
    }

    /**
     * On success, replaces the contents of the same list object given to the adapter rather than
     * swapping the reference, then recomputes the empty state. The cast relies on parseListResult
     * having stored a list of Resource.
     */
    private void onResourcesLoaded(Result result) {
        if (result.getStatus() == 1) {
            ArrayList<Resource> newData = (ArrayList<Resource>) result.getData();
            resources.clear();
            resources.addAll(newData);
            adapter.notifyDataSetChanged();
            updateEmptyState();
        } else {
            ToastUtil.showText(this, result.getMessage());
        }

    }

    /**
     * A successful upload reloads the whole folder from the server instead of appending the picked
     * items, so the list reflects what the server now holds.
     */
    private void onUploadFinished(Result result, List<Resource> resources) {
        if (result.getStatus() == 1) {
            ToastUtil.showText(this, result.getMessage());
            loadResourceList();
            updateEmptyState();
        } else {
            ToastUtil.showText(this, result.getMessage());
        }
    }

    /**
     * Requests removal of one resource by id, with owner type 1 and the numeric group id. The same
     * resource is kept in the callbacks so onResourceRemoved can find it in the local list.
     */
    private void deleteResource(Resource resource) {
        loaderManager.destroyLoader(LOADER_REMOVE_RESOURCE);
        Bundle args = new Bundle();
        String apiUrl = ApiUrls.getRemoveFolderResourceUrl(1,
                Integer.parseInt(group.getId()), resource.getId(), "", 0);
        args.putString("apiUrl", apiUrl);
        loaderManager.initLoader(LOADER_REMOVE_RESOURCE, args, new ResourceLoaderCallbacks(resource));
    }

    /**
     * Passes the adapter's delete tap on to deleteResource.
     */
    private class ResourceDeleteListener implements ResourceAdapter.OnResourceDeleteListener {
        @Override
        public void onDeleteClick(Resource resource) {
            deleteResource(resource);
        }
    }
}
