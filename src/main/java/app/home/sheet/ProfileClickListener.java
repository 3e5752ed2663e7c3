/*
 * Handles taps on several controls of a ListsFragment, with the action code given at construction
 * choosing the behaviour. Code 0 runs the calculation, 1 clears input focus and toggles the
 * layout, 2 opens a Loves/Likes/Hates relation dialog, 3 opens a searchable dialog over the
 * fragment's lists, 4 and 5 log an analytics event and request storage permission, and any other
 * code removes the user photo. Both dialogs are stored in fragment fields (errorDialog,
 * loadingDialog), which lets a repeat tap see an open dialog and skip creating another. Each
 * dialog's view is hidden and handed to a SheetShowListener before show() is called.
 */
package app.home.sheet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

import adapters.ItemListAdapter;
import com.taldenex.lovlicator.R;
import app.ui2.ResultData;
import search.QueryTextListener;
import listeners.ItemSelectListener;

public final class ProfileClickListener implements View.OnClickListener {
    /**
     * Values 0 to 5 have their own cases; any other value falls through to the photo-removal
     * branch.
     */
    public final int action;

    public ProfileClickListener(ListsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    public final ListsFragment fragment;

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                this.fragment.calculate();
                break;
            case 1:
                this.fragment.inputHelper.clearFocus();
                this.fragment.toggleLayout(true);
                break;
            case 2:
                ListsFragment listsFragment = this.fragment;

                // A new relation dialog is built only when none exists or the last one has closed,
                // so quick repeat taps don't stack dialogs.
                if (listsFragment.errorDialog == null || !listsFragment.errorDialog.isShowing()) {

                    listsFragment.inputHelper.hideKeyboard(listsFragment.binding.nameInput, null);

                    View sheetView = View.inflate(listsFragment.requireContext(), R.layout.diversity_layout_dialog, null);

                    listsFragment.errorDialog = new Dialog(listsFragment.requireContext(), R.style.Theme_Dialog);
                    listsFragment.errorDialog.setContentView(sheetView);

                    CheckedTextView loves = sheetView.findViewById(R.id.loves);
                    CheckedTextView likes = sheetView.findViewById(R.id.likes);
                    CheckedTextView hates = sheetView.findViewById(R.id.hates);

                    // All three options are cleared first so at most one ends up checked. The
                    // match is exact and case-sensitive, so any other word leaves none checked,
                    // and a null word throws NullPointerException in the string switch.
                    loves.setChecked(false);
                    likes.setChecked(false);
                    hates.setChecked(false);

                    switch (listsFragment.getRelationWord()) {
                        case "Hates":
                            hates.setChecked(true);
                            break;
                        case "Likes":
                            likes.setChecked(true);
                            break;
                        case "Loves":
                            loves.setChecked(true);
                            break;

                    }

                    listsFragment.errorDialog.getWindow()
                            .setBackgroundDrawableResource(R.drawable.round_dialog);

                    // The listener is attached and the view hidden before show(), so the listener
                    // is in place when the dialog first appears.
                    listsFragment.errorDialog.setOnShowListener(new SheetShowListener(listsFragment, sheetView, 1));
                    sheetView.setVisibility(View.INVISIBLE);

                    listsFragment.errorDialog.show();

                    // Listeners go on after show(); each gets all three options and the sheet,
                    // plus its own index: 0 for loves, 1 for likes, 2 for hates.
                    loves.setOnClickListener(new OptionClickListener(listsFragment, loves, likes, hates, sheetView, 0));
                    likes.setOnClickListener(new OptionClickListener(listsFragment, loves, likes, hates, sheetView, 1));
                    hates.setOnClickListener(new OptionClickListener(listsFragment, loves, likes, hates, sheetView, 2));
                }
                break;
            case 3:
                ListsFragment listsFrag = this.fragment;

                // Unlike the relation branch, the keyboard is hidden even when the list dialog is
                // already open.
                listsFrag.inputHelper.hideKeyboard(listsFrag.binding.nameInput, null);

                if (listsFrag.loadingDialog == null || !listsFrag.loadingDialog.isShowing()) {

                    View sheetView = View.inflate(listsFrag.requireContext(), R.layout.search_dialog_layout, null);
                    RecyclerView recyclerView = sheetView.findViewById(R.id.recyclerview);
                    SearchView searchView = sheetView.findViewById(R.id.searchview);
                    listsFrag.emptyView = sheetView.findViewById(R.id.empty_view);
                    searchView.clearFocus();

                    // The empty placeholder stays visible only when the fragment has no lists; the
                    // query listener is given the same view.
                    if (!listsFrag.lists.isEmpty()) {
                        listsFrag.emptyView.setVisibility(View.INVISIBLE);
                    }

                    QueryTextListener listener = new QueryTextListener();
                    listener.fragment = listsFrag;
                    listener.emptyView = listsFrag.emptyView;
                    searchView.setOnQueryTextListener(listener);

                    listsFrag.layoutManager = new LinearLayoutManager(listsFrag.getContext());
                    // 1 is the vertical orientation constant for LinearLayoutManager.
                    listsFrag.layoutManager.setOrientation(1);
                    recyclerView.setLayoutManager(listsFrag.layoutManager);

                    // The loop leaves pos at the last index whose name equals the current list
                    // name, or 0 if none matches. For example, lists [A, B, C] with current list B
                    // give pos 1, and duplicate names resolve to the later entry. Objects.equals
                    // lets null names compare without throwing.
                    int pos = 0;
                    int i = 0;

                    final String itemSelected = listsFrag.getListName();

                    // The item listener gets code 2 and the sheet view.
                    ItemSelectListener listener1 = new ItemSelectListener(listsFrag, 2, sheetView);

                    ItemListAdapter adapter = new ItemListAdapter();
                    adapter.listener = listener1;
                    adapter.items = listsFrag.lists;
                    adapter.selectedName = itemSelected;
                    listsFrag.adapter = adapter;

                    for (ResultData model : listsFrag.lists) {

                        if (Objects.equals(model.name, listsFrag.getListName())) {
                            pos = i;
                        }
                        i++;
                    }

                    // Scroll to the current list, 50px below the top
                    listsFrag.layoutManager.scrollToPositionWithOffset(pos, 50);

                    // The scroll is requested before the adapter is attached; the layout manager
                    // keeps it pending and applies it at the next layout pass.
                    recyclerView.setAdapter(listsFrag.adapter);
                    listsFrag.loadingDialog = new Dialog(listsFrag.requireContext(), R.style.Theme_Dialog);
                    listsFrag.loadingDialog.setContentView(sheetView);

                    listsFrag.loadingDialog.getWindow()
                            .setBackgroundDrawableResource(R.drawable.round_dialog);

                    listsFrag.loadingDialog.setOnShowListener(new SheetShowListener(listsFrag, sheetView, 0));
                    sheetView.setVisibility(View.INVISIBLE);

                    listsFrag.loadingDialog.show();
                }
                break;
            case 4:
                {
                    // The event is logged with an empty bundle before the permission request, so
                    // it counts the tap whether or not permission is granted afterwards.
                    Bundle bundle = new Bundle();
                    ((FirebaseAnalytics) this.fragment.analyticsHelper.analytics).logEvent("User_Photo_Set", bundle);
                    this.fragment.requestStoragePermission();
                    break;
                }
            case 5:
                {
                    Bundle bundle = new Bundle();
                    ((FirebaseAnalytics) this.fragment.analyticsHelper.analytics).logEvent("User_Photo_Set", bundle);
                    this.fragment.requestStoragePermission();
                    break;
                }
            default:
                // Restores the placeholder avatar, hides the remove button and clears cropUri, so
                // the fragment no longer holds the previously cropped image.
                this.fragment.binding.photoView.setImageResource(R.drawable.person_circle);
                this.fragment.binding.removePhotoButton.setVisibility(View.GONE);
                this.fragment.cropUri = null;
        }
    }
}
