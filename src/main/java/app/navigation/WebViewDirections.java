/*
 * Navigation action to a web view destination with a required url and an optional title, both
 * strings. getArguments copies each key that is present with putString; equals checks presence and
 * value of url, then title, and hashCode folds both into the action id.
 */
package app.navigation;

import android.os.Bundle;

import com.evritro.totsuura.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class WebViewDirections implements NavDirections {

    /**
     * The constructor puts both keys: url is never null, while title may be null.
     */
    public final HashMap<String, Object> arguments;

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_global_webView;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap<String, Object> hashMap = this.arguments;
        if (hashMap.containsKey("url")) {
            bundle.putString("url", (String) hashMap.get("url"));
        }
        if (hashMap.containsKey("title")) {
            bundle.putString("title", (String) hashMap.get("title"));
        }
        return bundle;
    }

    public final String getTitle() {
        return (String) this.arguments.get("title");
    }

    public final String getUrl() {
        return (String) this.arguments.get("url");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || WebViewDirections.class != obj.getClass()) {
            return false;
        }
        WebViewDirections webViewDirections = (WebViewDirections) obj;
        if (this.arguments.containsKey("url") != webViewDirections.arguments.containsKey("url")) {
            return false;
        }
        // A url mismatch returns early, before the title keys are compared.
        if (getUrl() == null ? webViewDirections.getUrl() != null : !getUrl().equals(webViewDirections.getUrl())) {
            return false;
        }
        if (this.arguments.containsKey("title") != webViewDirections.arguments.containsKey("title")) {
            return false;
        }
        return getTitle() == null ? webViewDirections.getTitle() == null : getTitle().equals(webViewDirections.getTitle());
    }

    @Override
    public final int hashCode() {
        // Example: url hash u and a null title give ((u + 31) * 31 + 0) * 31 + actionId.
        return (((((getUrl() != null ? getUrl().hashCode() : 0) + 31) * 31) + (getTitle() != null ? getTitle().hashCode() : 0)) * 31) + R.id.action_global_webView;
    }

    @Override
    public final String toString() {
        return "ActionGlobalWebView(actionId=2131230797){url=" + getUrl() + ", title=" + getTitle() + "}";
    }

    public WebViewDirections(String url, String title) {
        HashMap<String, Object> hashMap = new HashMap<>();
        this.arguments = hashMap;
        // A null url throws before either key is stored, while title is stored even when null.
        if (url == null) {
            throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
        }
        hashMap.put("url", url);
        hashMap.put("title", title);
    }
}
