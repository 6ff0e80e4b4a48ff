package A;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Success listener that hands the task's result to a Kotlin function (the text recognition
 * result to SwitchLambda 2).
 */
public final class O_2 implements OnSuccessListener {
    public final int kind;
    public final Function1 function;

    public O_2(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void onSuccess(Object result) {
        function.invoke(result);
    }
}
