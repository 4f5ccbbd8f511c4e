/*
 * Composes the share image for a SharePopup and offers it to other apps. It renders each checked
 * workspace page through the owner's renderPage and stacks the pages on white with 9-pixel gaps.
 * Below them it draws a slogan, a QR code and a logo, then writes a JPEG into the share directory
 * and starts an ACTION_SEND chooser. If no file exists afterwards it shows a toast that depends on
 * whether storage is mounted. It reads and writes the owner's fields, including imageWidth and
 * itemHeight.
 */
package com.baidu.launcher.ui.homeview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.Toast;

import com.baidu.launcher.R;
import com.baidu.launcher.util.DownloadPaths;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

class ShareImageThread extends Thread {
    final SharePopup owner;
    ShareImageThread(SharePopup s, String name) {
        super(name);
        owner = s;
    }

    public void run() {
        final boolean[] checked = owner.adapter.getChecked();
        Drawable slogan = owner.context.getResources().getDrawable(
                R.drawable.bg_slogan);
        int sloganWidth = 380;
        int sloganHeight = 120;
        int virtualOffset = 0;
        Drawable qrCode = owner.context.getResources().getDrawable(
                R.drawable.baidulauncher_qr_code);
        Drawable logo = owner.context.getResources()
                .getDrawable(R.drawable.bg_logo);
        // scale is imageWidth over maxWidth. When the image would be wider than maxWidth, the
        // width is clamped, pages are drawn unscaled and the slogan shrinks by that factor.
        // Example: 720 over 480 gives 1.5, a 253 by 80 slogan and a virtualOffset of -40.
        float scale = (float) owner.imageWidth / owner.maxWidth;
        if (scale > 1) {
            sloganWidth = (int) (380.0f / scale);
            sloganHeight = (int) (120.0f / scale);
            virtualOffset = sloganHeight - 120;
            scale = 1;
            owner.imageWidth = owner.maxWidth;
        }
        // Stored back on the owner because renderPage is called with it. The bitmap height adds
        // itemHeight plus 9 per checked page, with virtualOffset making up for a shrunk slogan;
        // the width adds 9 pixels on each side.
        owner.itemHeight = (int) (owner.contentHeight * scale);
        // checked pages, slogan, QR code and logo stacked vertically
        Bitmap bitmap = Bitmap.createBitmap(owner.imageWidth + 18,
                virtualOffset + owner.itemHeight * owner.adapter.getCheckedCount()
                        + 9 * owner.adapter.getCheckedCount() + 30
                        + 120 + 15 + 165 + 60 + 50,
                Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);

        canvas.save();
        canvas.drawColor(Color.WHITE);
        canvas.translate(9, 9);
        // Pages are drawn in order of the checked array, moving down itemHeight + 9 after each, so
        // unchecked pages leave no gap. Each page bitmap is recycled as soon as it is drawn.
        for (int i = 0; i < checked.length; i++) {
            if (checked[i]) {
                Bitmap snapshot = owner.renderPage(i,
                        owner.imageWidth, owner.itemHeight, scale);
                canvas.drawBitmap(snapshot, 0, 0, null);
                snapshot.recycle();
                canvas.translate(0, owner.itemHeight + 9);
            }
        }
        canvas.translate(20, 21);
        slogan.setBounds(0, 0, sloganWidth, sloganHeight);
        slogan.draw(canvas);
        // Centres the 165-pixel QR code across the bitmap, taking off the 20 pixels already moved
        // for the slogan, and places it 15 pixels below the slogan.
        canvas.translate((bitmap.getWidth() - 165) / 2 - 20,
                15 + sloganHeight);
        qrCode.setBounds(0, 0, 165, 165);
        qrCode.draw(canvas);
        // Brings x back to the 9-pixel left margin and moves 225 pixels down, past the QR code,
        // for the 160 by 50 logo.
        canvas.translate(-(bitmap.getWidth() - 165) / 2, 225);
        logo.setBounds(0, 0, 160, 50);
        logo.draw(canvas);
        canvas.restore();
        File imageFile = new File(DownloadPaths.getShareHomeDir()
                + owner.fileName);
        try {
            FileOutputStream fileOutput = new FileOutputStream(imageFile);
            // JPEG at quality 90. Exceptions are only printed; the file check below then chooses
            // between sharing and a toast.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutput);
            fileOutput.flush();
            fileOutput.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        bitmap.recycle();
        if (imageFile.exists()) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/jpeg");
            intent.putExtra(Intent.EXTRA_TEXT,
                    owner.context.getString(R.string.share_comment));
            intent.putExtra("sms_body",
                    owner.context.getString(R.string.share_comment));
            intent.putExtra(Intent.EXTRA_STREAM,
                    Uri.parse("file://" + imageFile.getAbsolutePath()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            owner.context.startActivity(Intent.createChooser(intent,
                    owner.context.getString(R.string.share_button))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            if (!DownloadPaths.isStorageMounted()) {
                Toast.makeText(owner.context, R.string.share_no_sd_fail,
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(owner.context, R.string.share_fail,
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
}
