# Unpacks the aars' classes; aapt makes R.java and the apk that Robolectric reads.
set -e
cd target
mkdir -p r classes
(cd classes && for a in ../aar/*.aar; do jar xf $a classes.jar && jar xf classes.jar; done && rm classes.jar)
(cd aar && jar xf glide-4.11.0.aar res)
aapt package -f -m --auto-add-overlay --extra-packages com.bumptech.glide -M ../src/main/AndroidManifest.xml \
  -S ../src/main/res -S aar/res -I /usr/share/android-framework-res/framework-res.apk -J r -F app.apk
