/*
 * Pairs a Kotlin Function1 with a ub handler and, when run, passes both to one of three static
 * calls chosen by kind.
 */
package app.dispatch2;

import com.inmobi.media.ob;
import com.inmobi.media.ub;

import kotlin.jvm.functions.Function1;

/** Runs the function/handler task selected by {@code kind}. */
public final class FunctionHandlerTask implements Runnable {
    public final ub handler;
    public final Function1 function;
    public final int kind;

    public FunctionHandlerTask(Function1 function, ub handler, int kind) {
        this.kind = kind;
        this.function = function;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // Kind 0 goes to ob.a, kind 1 to ub.a, and every other value to ub.b, with the same two
        // arguments in each branch.
        switch (kind) {
            case 0:
                ob.a(function, handler);
                break;
            case 1:
                ub.a(function, handler);
                break;
            default:
                ub.b(function, handler);
                break;
        }
    }
}
