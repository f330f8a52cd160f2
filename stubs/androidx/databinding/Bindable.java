// Stand-in for androidx.databinding.Bindable (the data-binding runtime is not served): marks a
// property whose changes are announced through notifyPropertyChanged.
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface Bindable {
    String[] value() default {};
}
