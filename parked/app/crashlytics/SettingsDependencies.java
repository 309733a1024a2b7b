/*
 * Holds the one source from which a settings ResultHandler can be obtained; it is set only at
 * construction.
 */
package app.crashlytics;

import app.async.ResultSource;

import app.callback.ResultHandler;

public final class SettingsDependencies {
    public final ResultSource<ResultHandler> settingsProvider;

    public SettingsDependencies(ResultSource<ResultHandler> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }
}
