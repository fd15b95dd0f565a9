package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class Texts {
    /** The message with the list, its adapter and its context appended. */
    public static String appendDetails(RecyclerView recyclerView, StringBuilder message) {
        // Gives for example " list, adapter:A, context:C", and it also changes the builder that
        // was passed in.
        return message.append(' ').append(recyclerView).append(", adapter:").append(recyclerView.adapter)
                .append(", context:").append(recyclerView.getContext()).toString();
    }
}
