package app.magnifier.gallery;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Success listener that hands the task's result to a Kotlin function (the text recognition
 * result to SwitchLambda 2).
 */
public final class RecognitionSuccessListener implements OnSuccessListener<Object> {
    public final Function1 function;

    public RecognitionSuccessListener(Function1 function) {
        this.function = function;
    }

    @Override
    public void onSuccess(Object result) {
        function.invoke(result);
    }
}
