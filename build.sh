# Run by Maven: unpacks Ivy's jars and AARs, links all resources with R.java's ids.
set -e
mkdir -p target/{classes,gen,aar,pub/values}
cd target
java -jar /usr/share/java/ivy.jar -warn -ivy ../ivy.xml -cachepath cp
for f in $(tr : '\n' < cp | sort -u); do
  d=aar/$(basename $f)
  case $f in
    *.aar) unzip -qo $f -d $d
      [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d classes
      [ -d $d/res ] && res="$res -S $d/res"
      [ -s $d/R.txt ] && pk=$pk:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-) ;;
    *) unzip -qo $f -d classes ;;
  esac
done
sed -i 's/<id name=/<item type="id" name=/; /android:lStar/d' aar/*/res/values*/*.xml
awk 'BEGIN {print "<resources>"} /class/ {t = $5} /int/ {n = $4; if (t == "style") gsub("_", ".", n)
  print "<public type=\"" t "\" name=\"" n "\" id=\"" $6 + 0 "\"/>"} END {print "</resources>"}' \
  ../src/main/java/com/garnoria/R.java > pub/values/public.xml
aapt package -fm --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res -S pub $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${pk#:} -J gen -F app.ap_
rm gen/com/garnoria/R.java
javac -nowarn -d classes $(find gen -name R.java)
