#!/usr/bin/env python3
"""Android build step that Maven has no plugin for.

Maven copies the AAR dependencies into <build>/aars; this script puts each AAR's classes into
<build>/classes (so they are on the compile and test class path), gives the app's and the AARs'
resources to Debian's aapt, which writes R.java and the resource APK, and writes the
test_config.properties through which Robolectric finds that APK and the manifest.
Arguments: framework-res.apk, the build directory.
"""
import io
import os
import re
import subprocess
import sys
import zipfile

framework, build = sys.argv[1], os.path.abspath(sys.argv[2])
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
manifest = os.path.join(root, "src", "main", "AndroidManifest.xml")
classes = os.path.join(build, "classes")
gen = os.path.join(build, "generated-sources", "r")
res_dirs, packages = [os.path.join(root, "src", "main", "res")], []
os.makedirs(gen, exist_ok=True)

for name in sorted(os.listdir(os.path.join(build, "aars"))):
    if not name.endswith(".aar"):
        continue
    out = os.path.join(build, "aar-res", name[:-4])
    with zipfile.ZipFile(os.path.join(build, "aars", name)) as aar:
        package = re.search(r'package="([^"]+)"', aar.read("AndroidManifest.xml").decode()).group(1)
        packages.append(package)
        stamp = os.path.join(out, ".unpacked")
        if not os.path.exists(stamp):
            for entry in aar.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                        jar.extractall(classes, [e for e in jar.namelist() if not e.startswith("META-INF/MANIFEST")])
                elif entry.startswith("res/") and not entry.endswith("/"):
                    data = aar.read(entry)
                    if entry.startswith("res/values"):
                        # aapt v1 does not know the short form <id name="x"/>
                        data = re.sub(rb'<id\s+name="([^"]+)"\s*/>', rb'<item type="id" name="\1"/>', data)
                    path = os.path.join(out, entry)
                    os.makedirs(os.path.dirname(path), exist_ok=True)
                    with open(path, "wb") as f:
                        f.write(data)
            os.makedirs(out, exist_ok=True)
            open(stamp, "w").close()
    if os.path.isdir(os.path.join(out, "res")):
        res_dirs.append(os.path.join(out, "res"))

apk = os.path.join(build, "resources.apk")
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-I", framework,
           "-J", gen, "-F", apk, "--extra-packages", ":".join(sorted(set(packages)))]
for res in res_dirs:
    command += ["-S", res]
subprocess.run(command, check=True)

config = os.path.join(classes, "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.qualanor\n"
            % (apk, manifest))
