/*
 * Callback that binds each handler it receives to the holder's owner, then returns that owner's
 * current state value.
 */
package app.settings.actions;

import callbacks.Callback;
import handlers.ActionHandler;

public final class ConfigureAction implements Callback {
    public final ActionHost.Holder $holder;

    public ConfigureAction(ActionHost.Holder holder) {
        $holder = holder;
    }

    // 受け取ったハンドラに保持元を渡し、保持元の現在の値を返す
    @Override
    public final Object invoke(Object p0) {
        // Any argument that is not an ActionHandler throws ClassCastException here.
        ActionHandler handler = (ActionHandler) p0;
        handler.bind($holder.owner);
        return $holder.owner.state.getValue();
    }
}
