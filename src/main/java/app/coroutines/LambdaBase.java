/*
 * Base for suspend lambdas that report a fixed function arity, always 2. Without a completion they
 * render as their function type.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionBase;

public abstract class LambdaBase extends InterceptedContinuation implements FunctionBase {
    public final int arity;

    public LambdaBase(Continuation continuation) {
        super(continuation);
        this.arity = 2;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        String string;
        // Without a completion, render the implemented function type.
        if (getCompletion() == null) {
            // Takes the first generic interface, so the function interface must be declared first.
            // 21 is the length of the stripped prefix, so kotlin.jvm.functions.Function2<...>
            // becomes Function2<...>.
            string = getClass().getGenericInterfaces()[0].toString();
            if (string.startsWith("kotlin.jvm.functions.")) {
                string = string.substring(21);
            }
            Intrinsics.checkNotNullExpressionValue(string, "renderLambdaToString(this)");
        } else {
            string = super.toString();
        }
        return string;
    }
}
