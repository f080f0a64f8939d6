// Runs inside Maven (gmavenplus-plugin, phase generate-sources, dependencies resolved for scope test).
//  1. unpacks every dependency of type aar into target/aar/<groupId>.<artifactId>-<version>/, and
//     points the support-library classes of a pre-AndroidX classes.jar at their AndroidX names
//     (what Jetifier does in an Android build)
//  2. puts each AAR's classes.jar on Maven's class paths (compile and test)
//  3. rewrites the few aapt2-only constructs in the AARs' res/ that Debian's aapt (v1) rejects
//  4. runs aapt: R.java for the app, the packages of android.extra.packages and every AAR package,
//     and target/resources.ap_ (src/main/res first, then stubs/res, then the AARs' res)
//  5. writes com/android/tools/test_config.properties for Robolectric (binary resources mode)
import java.util.zip.ZipFile
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.objectweb.asm.ClassReader
import org.objectweb.asm.ClassWriter
import org.objectweb.asm.commons.ClassRemapper
import org.objectweb.asm.commons.SimpleRemapper
import java.util.zip.ZipOutputStream
import java.util.zip.ZipEntry

def fail = { String msg -> throw new org.apache.maven.plugin.MojoExecutionException(msg) }
def base = project.basedir
def target = new File(project.build.directory)
def aarRoot = new File(target, 'aar')
def props = project.properties

// ---- the tools ------------------------------------------------------------------------------
String aapt = props['aapt.executable'] ?: 'aapt'
File frameworkRes = new File(props['android.framework.res'] ?: '/usr/share/android-framework-res/framework-res.apk')
def onPath = { String exe ->
  exe.contains('/') ? new File(exe).canExecute() :
    System.getenv('PATH').split(File.pathSeparator).any { new File(it, exe).canExecute() }
}
if (!onPath(aapt)) fail("'${aapt}' not found. Install Debian's aapt: apt-get update && apt-get install -y aapt android-framework-res")
if (!frameworkRes.isFile()) fail("${frameworkRes} not found. Install it: apt-get update && apt-get install -y android-framework-res")

// ---- 1 + 2: unpack AARs, fix the class path -------------------------------------------------
def unzip = { File zip, File dest ->
  new ZipFile(zip).withCloseable { zf ->
    zf.entries().each { e ->
      def out = new File(dest, e.name)
      if (!out.canonicalPath.startsWith(dest.canonicalPath)) return
      if (e.directory) { out.mkdirs(); return }
      out.parentFile.mkdirs()
      zf.getInputStream(e).withCloseable { is -> out.withOutputStream { os -> os << is } }
    }
  }
}
def jarHandler = new DefaultArtifactHandler('aar')
jarHandler.addedToClasspath = true
jarHandler.extension = 'aar'
jarHandler.language = 'java'

def libs = []   // [dir, package] in Maven's resolution order (direct dependencies first)
project.artifacts.findAll { it.type == 'aar' }.each { a ->
  File dir = new File(aarRoot, "${a.groupId}.${a.artifactId}-${a.version}")
  File stamp = new File(dir, '.unpacked')
  if (!stamp.isFile() || stamp.lastModified() < a.file.lastModified()) {
    dir.deleteDir(); dir.mkdirs()
    unzip(a.file, dir)
    if (!a.groupId.startsWith('androidx.')) jetify(new File(dir, 'classes.jar'))
    sanitizeRes(new File(dir, 'res'))
    stamp.text = a.file.path
  }
  File classes = new File(dir, 'classes.jar')
  a.file = classes.isFile() ? classes : dir      // an AAR without classes.jar: an empty dir is harmless
  a.artifactHandler = jarHandler
  def m = (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)
  libs << [dir: dir, pkg: m ? m[0][1] : null, hasR: new File(dir, 'R.txt').length() > 0, test: a.scope == 'test']
}

// ---- 1b: support library -> AndroidX, for the classes these AARs use ---------------------------
def jetify(File jar) {
  if (!jar.isFile()) return
  def map = [
    'android/support/annotation/ColorInt': 'androidx/annotation/ColorInt',
    'android/support/annotation/ColorRes': 'androidx/annotation/ColorRes',
    'android/support/annotation/FloatRange': 'androidx/annotation/FloatRange',
    'android/support/annotation/IdRes': 'androidx/annotation/IdRes',
    'android/support/annotation/NonNull': 'androidx/annotation/NonNull',
    'android/support/annotation/Nullable': 'androidx/annotation/Nullable',
    'android/support/annotation/RestrictTo': 'androidx/annotation/RestrictTo',
    'android/support/annotation/RestrictTo$Scope': 'androidx/annotation/RestrictTo$Scope',
    'android/support/design/widget/AppBarLayout': 'com/google/android/material/appbar/AppBarLayout',
    'android/support/design/widget/AppBarLayout$OnOffsetChangedListener': 'com/google/android/material/appbar/AppBarLayout$OnOffsetChangedListener',
    'android/support/design/widget/CoordinatorLayout': 'androidx/coordinatorlayout/widget/CoordinatorLayout',
    'android/support/v4/content/ContextCompat': 'androidx/core/content/ContextCompat',
    'android/support/v4/view/NestedScrollingChild': 'androidx/core/view/NestedScrollingChild',
    'android/support/v4/view/NestedScrollingChildHelper': 'androidx/core/view/NestedScrollingChildHelper',
    'android/support/v4/view/NestedScrollingParent': 'androidx/core/view/NestedScrollingParent',
    'android/support/v4/view/NestedScrollingParentHelper': 'androidx/core/view/NestedScrollingParentHelper',
    'android/support/v4/view/ScrollingView': 'androidx/core/view/ScrollingView',
    'android/support/v4/view/ViewCompat': 'androidx/core/view/ViewCompat',
    'android/support/v4/view/ViewPager': 'androidx/viewpager/widget/ViewPager',
    'android/support/v4/widget/NestedScrollView': 'androidx/core/widget/NestedScrollView',
    'android/support/v7/widget/RecyclerView': 'androidx/recyclerview/widget/RecyclerView',
  ]
  def remapper = new SimpleRemapper(map)
  def entries = []
  boolean changed = false
  new ZipFile(jar).withCloseable { zf ->
    zf.entries().each { e ->
      byte[] b = zf.getInputStream(e).bytes
      if (e.name.endsWith('.class') && new String(b, 'ISO-8859-1').contains('android/support/')) {
        def cw = new ClassWriter(0)
        new ClassReader(b).accept(new ClassRemapper(cw, remapper), 0)
        byte[] nb = cw.toByteArray()
        if (nb != b) { b = nb; changed = true }
      }
      entries << [e.name, b]
    }
  }
  if (!changed) return
  new ZipOutputStream(new FileOutputStream(jar)).withCloseable { zo ->
    entries.each { n, b -> zo.putNextEntry(new ZipEntry(n)); zo.write(b); zo.closeEntry() }
  }
}

// ---- 3: aapt2-era resources that aapt v1 rejects ---------------------------------------------
def sanitizeRes(File res) {
  if (!res.isDirectory()) return
  res.eachDir { d ->
    // qualifiers for API 30+ reference framework resources that API 29's framework-res lacks
    if (d.name =~ /-v(3\d|[4-9]\d)(-|$)/) { d.deleteDir(); return }
    d.eachFileMatch(~/.*\.xml/) { f ->
      String s = f.getText('UTF-8'), t = s
      if (d.name.startsWith('values')) {
        t = t.replaceAll(/<id name="([^"]*)"\s*\/>/, '<item type="id" name="$1"/>')                 // <id> tag
        t = t.replaceAll(/<attr format="[^"]*" name="(android:[^"]*)"/, '<attr name="$1"')          // redefining android: attrs
        t = t.replaceAll(/<attr name="(android:[^"]*)" format="[^"]*"/, '<attr name="$1"')
        t = t.replaceAll(/<dimen name="([^"]*)">\s*([0-9.]+%)\s*<\/dimen>/,
                         '<item name="$1" type="dimen" format="fraction">$2</item>')                // fraction dimens
      } else {
        t = t.replace('"@id/', '"@+id/')                                                            // forward id references
      }
      if (t != s) f.write(t, 'UTF-8')
    }
  }
}

// ---- 4: aapt --------------------------------------------------------------------------------
File manifest = new File(base, 'src/main/AndroidManifest.xml')
File appRes = new File(base, 'src/main/res')
File stubRes = new File(base, 'stubs/res')
File assets = new File(base, 'src/main/assets')
File genDir = new File(target, 'generated-sources/r')
File apk = new File(target, 'resources.ap_')
genDir.deleteDir(); genDir.mkdirs()

def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest.path, '-I', frameworkRes.path, '-J', genDir.path, '-F', apk.path]
if (appRes.isDirectory()) cmd += ['-S', appRes.path]        // first -S wins over the later ones
if (stubRes.isDirectory()) cmd += ['-S', stubRes.path]
libs.findAll { !it.test }.each { if (new File(it.dir, 'res').isDirectory()) cmd += ['-S', new File(it.dir, 'res').path] }
if (assets.isDirectory()) cmd += ['-A', assets.path]
def extra = ((props['android.extra.packages'] ?: '').split(':').findAll { it } +
             libs.findAll { !it.test && it.hasR && it.pkg }.collect { it.pkg }).unique()
if (extra) cmd += ['--extra-packages', extra.join(':')]

log.info("aapt: ${libs.size()} AARs, R for ${extra.size() + 1} packages")
log.debug(cmd.join(' '))
def proc = cmd.execute(null, base)
def out = new StringBuilder(), err = new StringBuilder()
proc.waitForProcessOutput(out, err)
if (proc.exitValue() != 0) {
  fail("aapt failed (exit ${proc.exitValue()}):\n${err}${out}\ncommand: ${cmd.join(' ')}")
}
project.addCompileSourceRoot(genDir.path)

// ---- 5: Robolectric's build-system configuration ---------------------------------------------
def m = (manifest.text =~ /package="([^"]+)"/)
File cfg = new File(target, 'test-classes/com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = """android_merged_manifest=${manifest.absolutePath}
android_resource_apk=${apk.absolutePath}
android_custom_package=${m ? m[0][1] : ''}
"""
