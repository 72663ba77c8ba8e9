#!/bin/sh
# Packages the resources with aapt, their ids pinned to R.java's by a generated public.xml,
# and takes the classes out of the androidx.test:monitor AAR for the tests' class path.
# Usage: package.sh <android-all jar> <monitor aar>
set -e
mkdir -p target/public/values target/monitor
awk '/ class [a-z]+ /{t=$5} / int /{n=$4; if (t == "style") gsub("_", ".", n); sub(";", "", $6)
    printf "<public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", t, n, $6}
    BEGIN{print "<resources>"} END{print "</resources>"}' src/main/java/com/rensatra/app/R.java > target/public/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S target/public --auto-add-overlay -I "$1" -F target/rensatra.ap_
cd target/monitor && jar xf "$2" classes.jar
