#!/usr/bin/env python3
"""The Android part of the Maven build (run by exec-maven-plugin in generate-sources).

1. src/main/java less the files that pom.xml leaves out -> target/src-main (links), which kotlinc and
   javac compile.
2. src/main/proto -> Java (protoc), less the message classes that src/main/java already holds.
3. Each aar of the build (target/aar, copied by maven-dependency-plugin): classes.jar and libs/*.jar
   unpacked into target/classes; its res mended for Debian's aapt v1.
4. One aapt run over the app's res (ids pinned to R.java by a generated public.xml) and every
   library's res -> target/resources.ap_; an R class per library package from aapt's ids.
5. test_config.properties, with which Robolectric loads the manifest, resource apk and assets.
"""
import glob, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
ANDROID = "{http://schemas.android.com/apk/res/android}"
APP_PACKAGE = "com.rensarix.hhjc"
R_JAVA = os.path.join(ROOT, "src/main/java/com/rensarix/hhjc/R.java")
# aapt v1 insists that attr is type 0x01; R.java's anim (0x01) therefore moves to 0x02.
TYPE_IDS = {"attr": 0x01, "anim": 0x02}


def run(*cmd):
    subprocess.run(cmd, check=True)


def fresh(path):
    shutil.rmtree(path, ignore_errors=True)
    os.makedirs(path)
    return path


def filtered_sources(excluded):
    out = fresh(os.path.join(T, "src-main"))
    src = os.path.join(ROOT, "src/main/java")
    for dirpath, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(dirpath, f), src)
            if rel in excluded or any(rel.startswith(e.rstrip("/") + "/") for e in excluded):
                continue
            dest = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(os.path.join(dirpath, f), dest)


def protobuf():
    out = fresh(os.path.join(T, "generated-sources/protobuf"))
    protos = sorted(glob.glob(os.path.join(ROOT, "src/main/proto/*.proto")))
    if not protos:
        return
    run("protoc", "--java_out=" + out, "-I", os.path.join(ROOT, "src/main/proto"), *protos)
    src = os.path.join(ROOT, "src/main/java")
    for dirpath, _, files in os.walk(out):
        for f in files:
            if os.path.exists(os.path.join(src, os.path.relpath(os.path.join(dirpath, f), out))):
                os.remove(os.path.join(dirpath, f))


def framework_attrs():
    dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"android:attr/(\w+)", dump))


FOLDER_API = re.compile(r"-v(\d+)$")


def mend_values(text, fw):
    # aapt v1 lacks <id>, <macro> and percentage dimens, and the framework attrs after API 29.
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    text = re.sub(r'<dimen(\s+name="[^"]+")>\s*([-0-9.]+%)\s*</dimen>',
                  r'<item type="dimen" format="fraction"\1>\2</item>', text)

    def newer(name):
        return name not in fw

    text = re.sub(r'<item\s+name="android:(\w+)"[^>]*>.*?</item>\s*',
                  lambda m: "" if newer(m.group(1)) else m.group(0), text, flags=re.S)
    text = re.sub(r'<item\s+name="android:(\w+)"[^>]*/>\s*',
                  lambda m: "" if newer(m.group(1)) else m.group(0), text)
    text = re.sub(r'\s(android:(\w+))="[^"]*"',
                  lambda m: "" if newer(m.group(2)) else m.group(0), text)

    def styleable(m):
        seen, out = set(), []
        for a in re.finditer(r'<attr\b[^>]*?(?:/>|[^/]>.*?</attr>)', m.group(2), re.S):
            name = re.search(r'name="([\w:]+)"', a.group(0)).group(1)
            if name in seen or (name.startswith("android:") and newer(name[8:])):
                continue
            seen.add(name)
            out.append('<attr name="%s"/>' % name if name.startswith("android:") else a.group(0))
        return m.group(1) + "\n".join(out) + "</declare-styleable>"

    text = re.sub(r"(<declare-styleable[^>]*>)(.*?)</declare-styleable>", styleable, text, flags=re.S)
    return text


def mend_file(text, fw):
    return re.sub(r'\s(android:(\w+))="[^"]*"', lambda m: "" if m.group(2) not in fw else m.group(0), text)


def unpack_aars(fw):
    classes = os.path.join(T, "classes")
    os.makedirs(classes, exist_ok=True)
    libs = []
    work = fresh(os.path.join(T, "aar-res"))
    for aar in sorted(glob.glob(os.path.join(T, "aar", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            for jar in [n for n in names if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]:
                path = os.path.join(work, name + "-" + jar.replace("/", "_"))
                with open(path, "wb") as f:
                    f.write(z.read(jar))
                with zipfile.ZipFile(path) as j:
                    j.extractall(classes, [n for n in j.namelist() if not n.startswith("META-INF/versions/")])
            package = re.search(rb'package="([^"]+)"', z.read("AndroidManifest.xml")).group(1).decode()
            rtxt = z.read("R.txt").decode() if "R.txt" in names else ""
            res = os.path.join(work, name, "res")
            for n in names:
                if not n.startswith("res/") or n.endswith("/"):
                    continue
                folder = n.split("/")[1]
                api = FOLDER_API.search(folder)
                if api and int(api.group(1)) >= 30:
                    continue
                data = z.read(n)
                if n.endswith(".xml"):
                    text = data.decode("utf-8")
                    text = mend_values(text, fw) if folder.startswith("values") else mend_file(text, fw)
                    data = text.encode("utf-8")
                dest = os.path.join(work, name, n)
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                with open(dest, "wb") as f:
                    f.write(data)
            ids = sorted(set(re.findall(r"^int id (\w+) ", rtxt, re.M)))
            if ids:
                os.makedirs(os.path.join(res, "values"), exist_ok=True)
                with open(os.path.join(res, "values", "zz_ids.xml"), "w") as f:
                    f.write("<resources>\n%s</resources>\n" % "".join('<item type="id" name="%s"/>\n' % i for i in ids))
            macros = {}
            for values in glob.glob(os.path.join(res, "values*", "*.xml")):
                text = open(values, encoding="utf-8").read()
                for m in re.finditer(r'<macro\s+name="(\w+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2).strip()
            if macros:
                for path in glob.glob(os.path.join(res, "*", "*.xml")):
                    text = open(path, encoding="utf-8").read()
                    new = re.sub(r'<macro\s+name="\w+">[^<]*</macro>\s*', "", text)
                    new = re.sub(r"@macro/(\w+)", lambda m: macros[m.group(1)], new)
                    if new != text:
                        open(path, "w", encoding="utf-8").write(new)
            libs.append((name, package, rtxt, res if os.path.isdir(res) else None))
    return libs


def read_r_java():
    entries, kind = [], None
    for line in open(R_JAVA, encoding="utf-8"):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r"\s*public static int\s+(\w+)\s*=\s*(\d+);", line)
        if m and kind != "styleable":
            entries.append((kind, m.group(1), int(m.group(2))))
    return entries


def app_res(fw):
    """src/main/res plus a public.xml that pins each resource R.java names to R.java's id."""
    res = os.path.join(T, "app-res")
    shutil.rmtree(res, ignore_errors=True)
    src = os.path.join(ROOT, "src/main/res")
    if os.path.isdir(src):
        shutil.copytree(src, res)
    os.makedirs(os.path.join(res, "values"), exist_ok=True)
    present = set()
    for path in glob.glob(os.path.join(res, "*", "*")):
        folder, f = path.split(os.sep)[-2:]
        kind = folder.split("-")[0]
        if kind != "values":
            present.add((kind, f.split(".")[0]))
            text = open(path, encoding="utf-8", errors="ignore").read() if f.endswith(".xml") else ""
        else:
            text = open(path, encoding="utf-8").read()
            for m in re.finditer(r'<(string|color|dimen|style|attr|integer|bool|array|string-array|plurals)\s+name="([^"]+)"', text):
                present.add((m.group(1), m.group(2).replace(".", "_")))
            for m in re.finditer(r'<item\s+[^>]*type="(\w+)"[^>]*name="([^"]+)"|<item\s+[^>]*name="([^"]+)"[^>]*type="(\w+)"', text):
                present.add((m.group(1) or m.group(4), (m.group(2) or m.group(3)).replace(".", "_")))
        for m in re.finditer(r"@\+id/(\w+)", text):
            present.add(("id", m.group(1)))
    names = {}
    for path in glob.glob(os.path.join(res, "values*", "*.xml")):
        for m in re.finditer(r'<style\s+name="([^"]+)"', open(path, encoding="utf-8").read()):
            names[("style", m.group(1).replace(".", "_"))] = m.group(1)
    lines, ids = [], []
    for kind, name, value in read_r_java():
        if kind in TYPE_IDS:
            value = (value & 0xff00ffff) | (TYPE_IDS[kind] << 16)
        if kind == "id":
            ids.append(name)
        elif (kind, name) not in present:
            continue
        lines.append('<public type="%s" name="%s" id="0x%08x"/>' % (kind, names.get((kind, name), name), value))
    lines.sort(key=lambda l: int(l.rsplit('"0x', 1)[1][:8], 16))
    with open(os.path.join(res, "values", "zz_public.xml"), "w") as f:
        f.write("<resources>\n%s\n%s\n</resources>\n" % (
            "\n".join('<item type="id" name="%s"/>' % i for i in ids),
            "\n".join(lines)))
    return res


def aapt(res, libs, fw):
    gen = fresh(os.path.join(T, "aapt-gen"))
    # aapt reads a copy without the manifest attrs newer than its framework; Robolectric reads the real one.
    manifest = os.path.join(fresh(os.path.join(T, "aapt-manifest")), "AndroidManifest.xml")
    with open(manifest, "w", encoding="utf-8") as f:
        f.write(mend_file(open(os.path.join(ROOT, "src/main/AndroidManifest.xml"), encoding="utf-8").read(), fw))
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--non-constant-id",
           "-M", manifest, "-I", FRAMEWORK, "-S", res]
    for _, _, _, lib_res in libs:
        if lib_res:
            cmd += ["-S", lib_res]
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-J", gen, "--output-text-symbols", gen, "-F", os.path.join(T, "resources.ap_")]
    run(*cmd)
    values = {}
    for line in open(os.path.join(gen, "R.txt")):
        parts = line.split()
        if parts[1] == "styleable":
            continue
        values[(parts[1], parts[2])] = int(parts[3], 16)
    return values


def android_attrs():
    """android.R.attr ids from android-all, for framework attrs newer than aapt's framework-res."""
    jar = glob.glob(os.path.expanduser(
        "~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/*.jar"))[0]
    out = fresh(os.path.join(T, "android-attr"))
    with zipfile.ZipFile(jar) as z:
        z.extract("android/R$attr.class", out)
    dump = subprocess.run(["javap", "-constants", "-cp", out, "android.R$attr"],
                          capture_output=True, text=True).stdout
    return {m.group(1): int(m.group(2)) for m in re.finditer(r"int (\w+) = (-?\d+);", dump)}


def library_r(libs, values):
    out = fresh(os.path.join(T, "generated-sources/r"))
    fw = android_attrs()
    done = {APP_PACKAGE}
    for _, package, rtxt, _ in libs:
        if package in done or not rtxt:
            continue
        done.add(package)
        kinds, styleables = {}, {}
        for line in rtxt.splitlines():
            parts = line.split()
            if len(parts) < 4:
                continue
            if parts[1] == "styleable":
                if parts[0] == "int[]":
                    styleables.setdefault(parts[2], {})
                continue
            kinds.setdefault(parts[1], []).append(parts[2])
        for line in rtxt.splitlines():
            parts = line.split()
            if len(parts) == 4 and parts[0] == "int" and parts[1] == "styleable":
                for s in sorted(styleables, key=len, reverse=True):
                    if parts[2].startswith(s + "_"):
                        styleables[s][int(parts[3])] = parts[2][len(s) + 1:]
                        break
        body = []
        for kind, names in sorted(kinds.items()):
            fields = ["    public static int %s = 0x%08x;" % (n, values[(kind, n)])
                      for n in names if (kind, n) in values]
            body.append("  public static final class %s {\n%s\n  }" % (kind, "\n".join(fields)))
        fields = []
        for s, attrs in sorted(styleables.items()):
            resolved = []
            for _, attr in sorted(attrs.items()):
                if attr.startswith("android_"):
                    value = fw.get(attr[8:])
                else:
                    value = values.get(("attr", attr))
                if value is not None:
                    resolved.append((value & 0xffffffff, attr))
            resolved.sort()
            fields.append("    public static int[] %s = { %s };" % (s, ", ".join("0x%08x" % v for v, _ in resolved)))
            for i, (_, attr) in enumerate(resolved):
                fields.append("    public static int %s_%s = %d;" % (s, attr, i))
        body.append("  public static final class styleable {\n%s\n  }" % "\n".join(fields))
        path = os.path.join(out, package.replace(".", "/"), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "w") as f:
            f.write("package %s;\n\npublic final class R {\n%s\n}\n" % (package, "\n".join(body)))


def test_config():
    path = os.path.join(T, "test-classes/com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src/main/AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.join(T, "resources.ap_"))
        f.write("android_merged_assets=%s\n" % os.path.join(ROOT, "src/main/assets"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


def main():
    excluded = " ".join(sys.argv[1:]).split()
    filtered_sources(excluded)
    protobuf()
    fw = framework_attrs()
    libs = unpack_aars(fw)
    values = aapt(app_res(fw), libs, fw)
    library_r(libs, values)
    test_config()


if __name__ == "__main__":
    main()
