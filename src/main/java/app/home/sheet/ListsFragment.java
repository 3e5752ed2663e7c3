/*
 * Takes a name, a relation word and a chosen list. It scores the name against every item of that
 * list and shows the scores in a ResultFragment sheet. When the view is created, lists.json is
 * downloaded from Firebase Storage if a network is up. Otherwise a cached copy or the bundled raw
 * file goes straight to loadLists. loadLists parses the lists, shuffles them, and queues downloads
 * of icon and item images into filesDir/itemImages. It downloads again when the JSON version
 * differs from the stored one. The flipped flag is shared by the swap animation and calculate,
 * keeping the on-screen order and the scoring argument order in step.
 */
package app.home.sheet;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.single.PermissionListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.taldenex.lovlicator.R;
import app.ads.util.WebViewInitCallback;
import app.ui.FileDownloadFailureListener;
import app.ui.FileDownloadSuccessListener;
import app.ui2.LabelPair;
import app.ui2.ResultData;
import adapters.ItemListAdapter;
import analytics.AnalyticsTracker;
import scoring.ViewFinder;
import callbacks.ActivityResultHandler;
import databinding.ListsBinding;
import helpers.ActivityHelper;
import input.InputHelper;
import app.message.MessageUtils;
import watchers.InputTextWatcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListsFragment extends Fragment {

    /**
     * Static, so it is shared by every instance. It holds the untrimmed relation text from the
     * most recent getRelationWord call.
     */
    public static String lastRelation;
    public InputHelper inputHelper;
    public WebViewInitCallback loaderHelper;
    public AnalyticsTracker analyticsHelper;
    public Typeface defaultTypeface, boldTypeface;
    public ListsBinding binding;
    public ActivityResultLauncher<String> imagePicker;
    /**
     * calculate casts this to List<LabelPair>, so every element must be a LabelPair.
     */
    public List items;
    /**
     * Rebuilt from scratch on each loadLists call, then shuffled.
     */
    public final ArrayList<ResultData> lists =  new ArrayList<>();
    public ItemListAdapter adapter;
    public ResultFragment resultFragment;
    public LinearLayoutManager layoutManager;
    public TextView emptyView;
    public Uri cropUri = null;
    /**
     * Storage paths of item images. Each path is used both as the child of the storage root and as
     * the file name under itemImages.
     */
    public final ArrayList imageUrls = new ArrayList<>();
    public final ArrayList iconUrls = new ArrayList<>();
    /**
     * False means the name comes before the list. toggleLayout inverts it, and calculate reads it
     * to choose the argument order.
     */
    public Boolean flipped = Boolean.FALSE;
    public Dialog loadingDialog,errorDialog;

    /**
     * The old animation is cleared first, so calls from both onCreateView and onResume never
     * stack. The icon scales between 1 and 1.15 around its centre, reversing every 400 ms without
     * end.
     */
    public void pulse () {
        binding.pulseIcon.clearAnimation();
        Animation pulse = new ScaleAnimation(1, 1.15f, 1, 1.15f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulse.setDuration(400);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(Animation.INFINITE);
        binding.pulseIcon.startAnimation(pulse);
    }

    /**
     * API 33 and above asks for READ_MEDIA_IMAGES. Older releases ask for READ_EXTERNAL_STORAGE.
     * The listener gets mode 0 or 1 to match.
     */
    public void requestStoragePermission() {
        PermissionListener permissionlistener;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionlistener = new GalleryPermissionListener(this,0);
            Dexter.withContext(requireActivity())
                    .withPermission(Manifest.permission.READ_MEDIA_IMAGES)
                    .withListener(permissionlistener)
                    .check();
        } else {
            permissionlistener = new GalleryPermissionListener(this,1);
            Dexter.withContext(requireActivity())
                    .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .withListener(permissionlistener)
                    .check();
        }
    }

    /**
     * Falls back to the bundled raw lists when the file cannot be opened, so the caller always
     * receives a stream.
     */
    public InputStream openListStream(File file) {
        try {
            return new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return getResources().openRawResource(R.raw.lists);
        }
    }

    /**
     * Canonical paths resolve "..". The appended separator keeps a sibling such as itemImagesX
     * from matching the prefix itemImages. For example, with base .../files/itemImages, the name
     * "../lists" resolves to .../files/lists and is rejected. The base itself, or any IOException,
     * also yields false.
     */
    private static boolean isInsideDirectory(File base, File target) {
        try {
            String basePath = base.getCanonicalPath() + File.separator;
            return target.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    public String getListName () {
        return binding.listName.getText().toString().trim();
    }

    /**
     * Returns trimmed text but records the raw text in lastRelation. calculate calls it several
     * times, and each call refreshes that field.
     */
    public String getRelationWord () {
        lastRelation = binding.relationWord.getText().toString();
        return binding.relationWord.getText().toString().trim();
    }

    /**
     * Only Loves, Likes and Hates set the animation resources. Any other word leaves them at 0, so
     * no animation starts and the calculate button gets the default background. The text colour
     * comes from InputHelper for every word.
     */
    public void applyRelation (String rWord) {
        int imageRes = 0, colorRes = 0, colorRes2 = 0;
        int color = InputHelper.getRelationColor(rWord);
        switch (rWord) {
            case "Loves":
                imageRes = R.drawable.red_small;
                colorRes = R.raw.btn_loves;
                colorRes2 = R.raw.marriage;
                break;
            case "Likes":
                imageRes = R.drawable.green_small;
                colorRes = R.raw.btn_likes;
                colorRes2 = R.raw.friendship;
                break;
            case "Hates":
                imageRes = R.drawable.blue_small;
                colorRes = R.raw.btn_hates;
                colorRes2 = R.raw.enemies;
                break;
            default:
                imageRes = R.drawable.calc_default;
                break;
        }
        if (colorRes != 0) {
            loaderHelper.startLoadingAnimation(requireContext(), binding.relationIconAnimation, colorRes);
            loaderHelper.startLoadingAnimation(requireContext(), binding.relationTypeAnimation, colorRes2);
        }
        binding.relationButton.setBackgroundResource(R.drawable.btn_shape_main);
        binding.relationWord.setText(rWord);
        binding.relationWord.setTextColor(color);
        binding.calculateButton.setBackgroundResource(imageRes);
    }

    /**
     * Checks run in a fixed order: name, then relation, then list. Only the first failing field
     * gets the error message and error background.
     */
    public void calculate () {
        boolean error = false;
        View errorView = null;
        String errorText = "";

        String relationButtonText = getResources().getString(R.string.select);
        String selectListText = getResources().getString(R.string.select_list);
        Drawable erroIc = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_error,null);

        if (binding.nameInput.getText().toString().trim().isEmpty()) {
            errorText = "Name 1 is Empty";
            errorView = binding.nameLayout;
            error = true;
            binding.nameInput.setCompoundDrawablesWithIntrinsicBounds(null, null, erroIc, null);
        } else if (getRelationWord().equals(relationButtonText)) {
            errorText = "Select middle word";
            errorView = binding.relationButton;
            error = true;
        } else if (getListName().equals(selectListText)) {
            errorText = "Select List";
            errorView = binding.listButton;
            error = true;
        }

        if (error) {
            MessageUtils.showMessage(requireActivity(), errorText);
            errorView.setBackgroundResource(R.drawable.shape_select_error);
        } else {
            inputHelper.successFeedback();

            String p1Name = binding.nameInput.getText().toString().trim();
            String relationWord = getRelationWord();
            List itemsList = items;

            inputHelper.hideKeyboard(binding.nameInput, null);

            // Holds one score per item, in item order, so each index lines up with the same entry
            // in dataModels.
            ArrayList percentages = new ArrayList<>();
            for (LabelPair item : (List<LabelPair>) itemsList) {
                int calculation;
                // Flipped swaps the roles of the typed name and the item label. With name Sam,
                // word Loves and item Cats: unflipped scores (Sam, Loves, Cats), flipped scores
                // (Cats, Loves, Sam).
                if (flipped) {
                    calculation = ViewFinder.calculatePercentage(item.label, relationWord, p1Name);
                } else {
                    calculation = ViewFinder.calculatePercentage(p1Name, relationWord, item.label);
                }
                percentages.add(calculation);
            }

            // A new sheet is built only when none exists or the last one is hidden. A second tap
            // while it shows just logs analytics.
            if (resultFragment == null || !resultFragment.isVisible()) {
                String p1Name2 = binding.nameInput.getText().toString().trim();
                String rWord = getRelationWord();

                ResultFragment fragment = new ResultFragment();
                Bundle bundle = new Bundle();
                bundle.putString("p1name", p1Name2);
                bundle.putString("rWord", rWord);
                // Only p1name and rWord travel in the arguments bundle. Items, scores, list name,
                // order and photo are assigned to public fields of the fragment.
                fragment.setArguments(bundle);
                resultFragment = fragment;

                List items = this.items;
                String otherWord = getListName();
                Boolean swapOrder = flipped;
                Uri imageUri = cropUri;

                fragment.dataModels = items;
                fragment.percentages = percentages;
                fragment.otherWord = otherWord;
                fragment.swapOrder = swapOrder;
                fragment.imageUri = imageUri;
                resultFragment.show(requireActivity().getSupportFragmentManager(), resultFragment.getTag());
            }

            // Runs whether or not a new sheet was shown.
            analyticsHelper.logListCalculation(getRelationWord(), getListName());
            return;
        }
        // Reached only on a validation error, because the success branch returns above.
        inputHelper.errorFeedback();
    }

    /**
     * Exits early when detached, since requireActivity and getResources below would fail.
     */
    public void loadLists(InputStream list) {
        if (!isAdded()) return;
        ArrayList<String> iconImages = iconUrls;
        ArrayList<String> images = imageUrls;
        // A recreated view loads the lists again, so the ones from the last load are dropped.
        lists.clear();
        iconImages.clear();
        images.clear();

        if (adapter != null) {
            int oldItemCount = lists.size();
            adapter.notifyDataSetChanged();
            if (emptyView != null && !lists.isEmpty()) emptyView.setVisibility(View.INVISIBLE);
        }

        // Stays 0 if parsing fails before the version key is read.
        int version = 0;
        try {
            InputStream is = list;
            // The buffer is sized from available() and filled by a single read. A short or empty
            // read is only logged and parsing goes on.
            int size = is.available();
            byte[] buffer = new byte[size];
            int numBytesRead = is.read(buffer);
            if (numBytesRead == -1) {
                Log.d("D", "end of stream reached");
            }
            else if (numBytesRead != size) {
                Log.d("D", "not all bytes were read");
            }
            is.close();

            String jsonString = new String(buffer, StandardCharsets.UTF_8);// Assuming data is UTF-8 encoded

            // Create JSON objects from the JSON string
            JSONObject jsonObject = new JSONObject(jsonString);

            // Expects {"version", "lists":[{"name","locked","icon","items":[{"name","image"}]}]}.
            // A missing key throws JSONException, which is caught below. Lists added before the
            // failure are kept.
            JSONArray listsArray = jsonObject.getJSONArray("lists");
            version = jsonObject.getInt("version");

            for (int i = 0; i < listsArray.length(); i++) {
                JSONObject listObject = listsArray.getJSONObject(i);

                // Access list-level properties
                String listName = listObject.getString("name");
                boolean locked = listObject.getBoolean("locked");
                String listIcon = listObject.getString("icon");

                ArrayList itemModels = new ArrayList<>();

                iconImages.add(listIcon);

                // Loop through items within each list
                JSONArray itemsArray = listObject.getJSONArray("items");
                for (int j = 0; j < itemsArray.length(); j++) {
                    JSONObject itemObjectI = itemsArray.getJSONObject(j);

                    // Access item-level properties
                    String itemName = itemObjectI.getString("name");
                    String itemImage = itemObjectI.getString("image");

                    images.add(itemImage);

                    LabelPair model = new LabelPair();
                    model.label = itemName;
                    model.value = itemImage;
                    itemModels.add(model);
                }

                SharedPreferences locks = requireActivity().getSharedPreferences("listsLocked", Context.MODE_PRIVATE);
                boolean lock = locks.getBoolean(listName, locked);

                ResultData listModelI = new ResultData();
                listModelI.name = listName;
                // The description field carries the list's icon path, which is later resolved
                // against the itemImages directory.
                listModelI.description = listIcon;
                listModelI.items = itemModels;
                lists.add(listModelI);
            }

        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }

        // The list order is randomised on every load.
        Collections.shuffle(lists);

        if (adapter != null) {
            int oldItemCount = lists.size();
            adapter.notifyItemRangeChanged(0, oldItemCount);
            if (emptyView != null && !lists.isEmpty()) emptyView.setVisibility(View.INVISIBLE);
        }

        // Checked again because the fragment may have detached while parsing.
        if (!isAdded()) return;
        StorageReference storageRef = FirebaseStorage.getInstance().getReference();
        File file = new File(requireActivity().getFilesDir(),"itemImages");

        SharedPreferences prefs = requireActivity().getSharedPreferences("listVersion", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        int oldVersion = prefs.getInt("listVersion", 0);
        boolean neVersionFound;
        // Any difference counts, including a version of 0 after a failed parse, and it forces
        // every image to download again.
        if (version != oldVersion) neVersionFound = true;
        else neVersionFound = false;

        // The stored version advances only if the image directory existed before this load. On the
        // load that creates the directory, the old value stays, so the next load sees a new
        // version once more.
        if (version != oldVersion && file.exists()) {
            Log.d("D","New list version found:");
            editor.putInt("listVersion" , version);
            editor.apply();
        }
        Log.d("D","current List Version:"+version);
        Log.d("D","old List Version:"+oldVersion);

        //Create Directory for item images
        if (!file.exists() && file.mkdirs()) {
            Log.d("D", "Item Image Directory created");
        }

        // A single-thread pool runs the downloads one at a time in queue order. Shutting it down
        // after queueing lets the queued tasks finish but accepts no new ones.
        ExecutorService executorService = Executors.newFixedThreadPool(1);

        for ( String url_Name : iconImages) {
            if (url_Name.isEmpty()) {
                Log.d("D", "URL is empty");
            } else {
                StorageReference listRef = storageRef.child(url_Name);
                File localFile = new File(file, url_Name);
                // Skips names whose canonical path falls outside itemImages.
                if (!isInsideDirectory(file, localFile)) {
                    Log.d("D", "Skipped invalid path: " + url_Name);
                    continue;
                }

                // Create parent directories if they don't exist
                File parentDir = localFile.getParentFile();
                // mkdir creates only the immediate parent, not a deeper chain.
                if (parentDir != null && !parentDir.exists()) {
                    boolean directoryCreated = parentDir.mkdir();
                    if (directoryCreated) {
                        Log.d("D", "Directory created");
                    }
                }

                // A cached file is reused only when the version is unchanged. The adapter is
                // refreshed so rows can show the local icon.
                if (localFile.exists() && !neVersionFound) {
                    Log.d("D", url_Name + " already downloaded!");
                    if (adapter != null) {
                        int oldItemCount = lists.size();
                        adapter.notifyItemRangeChanged(0, oldItemCount);
                        if (emptyView != null && !lists.isEmpty()) emptyView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // Mode 0 marks a list icon download. The item image loop below uses mode 1.
                    executorService.execute(new IconDownloader(this,listRef,localFile,url_Name,0));
                }
            }
        }
        executorService.shutdown();

        ExecutorService executorService2 = Executors.newFixedThreadPool(1);

        for ( String url_Name : images) {
            if (url_Name.isEmpty()) {
                Log.d("D", "URL is empty");
            } else {
                StorageReference listRef = storageRef.child(url_Name);
                File localFile = new File(file, url_Name);
                if (!isInsideDirectory(file, localFile)) {
                    Log.d("D", "Skipped invalid path: " + url_Name);
                    continue;
                }

                // Create parent directories if they don't exist
                File parentDir = localFile.getParentFile();
                if (parentDir != null && !parentDir.exists()) {
                    boolean directoryCreated = parentDir.mkdir();
                    if (directoryCreated) {
                        Log.d("D", "Directory created");
                    }
                }

                if (localFile.exists() && !neVersionFound) {
                    Log.d("D", url_Name + " already downloaded!");
                } else {
                    executorService2.execute(new IconDownloader(this,listRef,localFile,url_Name,1));
                }
            }
        }
        executorService2.shutdown();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 with result code 101 is handled. A CROP extra overrides the returned
        // URI and is kept in cropUri for the result sheet. Without it, the photo shows but cropUri
        // keeps its earlier value.
        if (requestCode == 100) {
            if (resultCode == 101) {
                String crop = data.getStringExtra("CROP");
                Uri selectedUri = data.getData();
                if (crop != null) {
                    selectedUri = Uri.parse(crop);
                    cropUri = selectedUri;
                }
                binding.photoView.setImageURI(selectedUri);
                binding.removePhotoButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Offsets come from the current layout. With listButton top 400 and height 120, and nameLayout
     * height 80: the name moves down 440, the list button moves up 400, and the middle row moves
     * down 40. In the flipped state all three return to 0.
     */
    public void toggleLayout(Boolean hasAnimation) {
        inputHelper.hideKeyboard(binding.nameInput, null);
        if (hasAnimation) loaderHelper.playSortButtonAnimation(binding.swapAnimation, false);


        int downPose =  (binding.listButton.getTop()) + (binding.listButton.getHeight() - binding.nameLayout.getHeight());
        int UpPose =  -(binding.listButton.getTop());

        int UpPose2 = (binding.listButton.getHeight() - binding.nameLayout.getHeight());
        ObjectAnimator anim2,anim,anim3;

        if (flipped) {
            anim = ObjectAnimator.ofFloat(binding.listButton, "translationY", 0);
            anim.setDuration(300);
            anim.start();

            anim2 = ObjectAnimator.ofFloat(binding.nameLayout, "translationY", 0);
            anim2.setDuration(300);
            anim2.start();

            anim3 = ObjectAnimator.ofFloat(binding.middleLayout, "translationY", 0);
            anim3.setDuration(300);
            anim3.start();
        } else {
            anim2 = ObjectAnimator.ofFloat(binding.nameLayout, "translationY", downPose);
            anim2.setDuration(300);
            anim2.start();

            anim = ObjectAnimator.ofFloat(binding.listButton, "translationY", UpPose);
            anim.setDuration(300);
            anim.start();

            anim3 = ObjectAnimator.ofFloat(binding.middleLayout, "translationY", UpPose2);
            anim3.setDuration(300);
            anim3.start();
        }

        // Toggled after the animations start, so the next call plays the reverse move.
        flipped = !flipped;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        binding = ListsBinding.inflate(getLayoutInflater());
        inputHelper = new InputHelper(requireActivity());
        loaderHelper = new WebViewInitCallback(requireActivity());
        analyticsHelper = new AnalyticsTracker(requireActivity());

        defaultTypeface = binding.listName.getTypeface();
        boldTypeface = binding.relationWord.getTypeface();

        //Default values of buttons
        binding.listName.setText(getResources().getText(R.string.select_list));
        binding.listName.setTypeface(boldTypeface, Typeface.BOLD);
        binding.listName.setTextColor(Color.GRAY);
        // Restores the relation saved in onSaveInstanceState and reapplies its colours and
        // animations.
        if (savedInstanceState != null) {
            binding.relationWord.setText(savedInstanceState.getString("relation"));
            applyRelation(getRelationWord());
        }

        adconfig.AdConfig adRequest = new adconfig.AdConfig(22);
        adrequest.AdRequest adRequest2 = new adrequest.AdRequest(adRequest);
        binding.adView.loadAd(adRequest2);

        ActivityHelper.init(requireContext());

        // The numbers passed to the watcher and listeners select which action each shared class
        // performs.
        binding.nameInput.addTextChangedListener(new InputTextWatcher(this,1));

        binding.calculateButton.setOnClickListener(new ProfileClickListener(this,0));
        binding.swapButton.setOnClickListener(new ProfileClickListener(this,1));
        binding.relationButton.setOnClickListener(new ProfileClickListener(this,2));
        binding.listButton.setOnClickListener(new ProfileClickListener(this,3));
        binding.nameInput.setOnEditorActionListener(new EditorActionListener(this,2));
        binding.optionsIcon.setOnClickListener(new ProfileClickListener(this,4));
        binding.photoView.setOnClickListener(new ProfileClickListener(this,5));
        binding.removePhotoButton.setOnClickListener(new ProfileClickListener(this,6));

        pulse();

        // Create the image picker action
        imagePicker = registerForActivityResult(new ActivityResultContracts.GetContent(), new ActivityResultHandler(this,7));

        StorageReference listRef = FirebaseStorage.getInstance().getReference().child("lists.json");
        File listDirectory = new File(requireActivity().getFilesDir(),"listsData");
        if (!listDirectory.exists() && listDirectory.mkdirs()) {Log.d("D", "Lists Data Directory created");}

        // The connectivity check decides between a fresh download and local data.
        ConnectivityManager cm = (ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

        File localFile = new File(listDirectory, "lists.json");
             // When online, loading is left to the download listeners, which receive the target
             // file. Nothing is loaded synchronously here.
             if (isConnected) {
                 FileDownloadTask listDownload = listRef.getFile(localFile);
                 listDownload.addOnSuccessListener(new FileDownloadSuccessListener(this,localFile,1));
                 listDownload.addOnFailureListener(new FileDownloadFailureListener(this,localFile,1));
             } else {
                 InputStream inputStream;
                 // Offline, a previously downloaded lists.json is preferred over the bundled raw
                 // copy.
                 if (localFile.exists()) {
                     Log.d("D", "Sent Previously Downloaded File!!");
                    inputStream = openListStream(localFile);
                } else {
                     Log.d("D", "Sent Raw Res File!!");
                    inputStream = getResources().openRawResource(R.raw.lists);
                }
                 loadLists(inputStream);
            }

        return binding.root;
    }

    /**
     * Restarts the pulse, which may have stopped while the fragment was paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        pulse();
    }

    /**
     * Saves the trimmed relation word, which onCreateView reads back under the same key.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("relation", getRelationWord());
    }

}
