package obfuscated.app.core;

import androidx.work.impl.constraints.ConstraintListener;

/** A constraint watched for one key (as WorkManager's ConstraintController): the tracker's last state, and onChanged. */
public abstract class ItemCallback implements ConstraintListener<Object> {
    public Object state;
    public Object key;

    public abstract void onChanged(Object key, Object state);

    @Override
    public void onConstraintChanged(Object newState) {
        state = newState;
        onChanged(key, newState);
    }
}
