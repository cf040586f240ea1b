/*
 * Holds the suspended state of DailyRecurrenceCompanion.dispatch: the resumed result, the resume
 * label and the settings, request and flag values saved across a suspension point.
 */
package app.async;

import requests.Request;

import coroutinesjvm.Continuation;

import settings.SettingsConfig;
import settings.SettingsResult;

public final class DispatchContinuation extends Continuation {
    public Object result;
    public int label;
    public SettingsResult settingsResult;
    public Request request;
    public SettingsConfig settingsConfig;
    public final DailyRecurrenceCompanion handler;
    public boolean flag;

    public DispatchContinuation(DailyRecurrenceCompanion companion, Continuation continuation1) {
        super(continuation1);
        handler = companion;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit flags a resume to dispatch while the lower bits of the label still hold the
        // step to continue from.
        label |= 0x80000000;
        return handler.dispatch(null, null, false, this);
    }
}
