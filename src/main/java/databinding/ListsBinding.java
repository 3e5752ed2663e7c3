/*
 * Finds every view of the lists tab once, right after inflating its layout, and keeps each in a
 * final field. Since the constructor is private, inflate is the only way to get an instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.taldenex.lovlicator.R;

/** View binding of the lists tab (layout fragment_lists). */
public final class ListsBinding {
    public final View root;
    public final AdView adView;
    public final View pulseIcon, relationButton, calculateButton, nameLayout, listButton, middleLayout, swapButton,
            optionsIcon, removePhotoButton;
    public final TextView listName, relationWord;
    public final LottieAnimationView relationIconAnimation, relationTypeAnimation, swapAnimation;
    public final EditText nameInput;
    /**
     * The field types set findViewById's generic cast, so a view of another type under one of
     * these ids fails here with a ClassCastException.
     */
    public final ImageView photoView, image;

    /**
     * Each lookup searches the inflated tree by id; an id absent from the layout leaves its field
     * null rather than failing here.
     */
    private ListsBinding(View root) {
        this.root = root;
        adView = root.findViewById(R.id.adView);
        pulseIcon = root.findViewById(R.id.pulseIcon);
        relationButton = root.findViewById(R.id.relationButton);
        calculateButton = root.findViewById(R.id.calculateButton);
        nameLayout = root.findViewById(R.id.nameLayout);
        listButton = root.findViewById(R.id.listButton);
        middleLayout = root.findViewById(R.id.middleLayout);
        swapButton = root.findViewById(R.id.swapButton);
        optionsIcon = root.findViewById(R.id.optionsIcon);
        removePhotoButton = root.findViewById(R.id.removePhotoButton);
        listName = root.findViewById(R.id.listName);
        relationWord = root.findViewById(R.id.relationWord);
        relationIconAnimation = root.findViewById(R.id.relationIconAnimation);
        relationTypeAnimation = root.findViewById(R.id.relationTypeAnimation);
        swapAnimation = root.findViewById(R.id.swapAnimation);
        nameInput = root.findViewById(R.id.nameInput);
        photoView = root.findViewById(R.id.photoView);
        image = root.findViewById(R.id.image);
    }

    public static ListsBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add root to a
        // container itself; with no parent, the layout root's layout parameters are not applied at
        // inflation.
        return new ListsBinding(inflater.inflate(R.layout.fragment_lists, null, false));
    }
}
