/*
 * Shows one grid cell per DeviceType constant except the last, in declaration order. Each cell is
 * built in code as a vertical layout holding an image and a text. Binding fills them from the
 * constant's numeric type code via PicFactory and HeadsetManager.
 */
package catalog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garritia.bluetooth.device.enums.DeviceType;

import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.PicFactory;

/**
 * The product chooser grid on the last device list page: one cell per known product, its picture
 * above its name.
 */
public class ProductGridAdapter extends RecyclerView.Adapter<ProductGridAdapter.Holder> {
    private final Context context;
    private final DeviceType[] products = DeviceType.values();

    public ProductGridAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Children are added image first, text second; onBindViewHolder finds them by index 0 and
        // 1, so this order must stay.
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER);
        cell.addView(new ImageView(context));
        cell.addView(new TextView(context));
        return new Holder(cell);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The position maps straight to the values() index, so position 0 is the first declared
        // constant.
        int product = products[position].getType();
        ((ImageView) holder.cell.getChildAt(0)).setImageResource(PicFactory.getIconByCode(product));
        ((TextView) holder.cell.getChildAt(1)).setText(HeadsetManager.getInstance().getHeadsetName2(product));
    }

    // UNKNOWN, the last constant, is no product to choose
    @Override
    public int getItemCount() {
        // With six constants, for instance, five cells are shown, at positions 0 to 4.
        return products.length - 1;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final LinearLayout cell;

        Holder(LinearLayout cell) {
            super(cell);
            this.cell = cell;
        }
    }
}
