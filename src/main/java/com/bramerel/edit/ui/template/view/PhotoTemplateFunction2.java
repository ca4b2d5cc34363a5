/*
 * Implements a two-argument Kotlin function whose meaning depends on the id. Id 0 hands a String
 * and an Integer position to the template activity's tab handler. Id 1 and the default forward
 * their arguments to helpers on a SafeCollector or a CompletableDeferred.
 */
package com.bramerel.edit.ui.template.view;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.flow.internal.SafeCollector_commonKt;
import kotlinx.coroutines.future.FutureKt;

public final class PhotoTemplateFunction2 implements Function2 {
   // selects which callback this instance forwards to
   public final int id;
   /**
    * Typed as Object because the three branches need three different owner types.
    */
   public final Object target;

   public PhotoTemplateFunction2(Object target, int id) {
      this.id = id;
      this.target = target;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch (this.id) {
         case 0:
            // intValue() unboxes the second argument, so a null Integer throws
            // NullPointerException here.
            return PhotoTemplateActivity.onTabSelected((PhotoTemplateActivity)this.target, (String)first, ((Integer)second).intValue());
         case 1:
            return SafeCollector_commonKt.a((SafeCollector)this.target, ((Integer)first).intValue(), (CoroutineContext.Element)second);
         default:
            return FutureKt.c((CompletableDeferred)this.target, first, (Throwable)second);
      }
   }
}
