// Copies src/main/java into target/staged-sources/main, leaving out the files that
// build/excluded-sources.txt names (one glob a line, relative to src/main/java, # comments; a line
// "!glob" takes matching files back in, whatever the other lines say).
// Both kotlinc and javac compile the staged copy (the pom's <sourceDirectory> points there), so an
// excluded file is invisible to both. The copy is kept in sync: stale files are removed.
// stubs/java (the stand-ins of libraries no registry here serves) is added as a source root too.
import java.nio.file.*

def base = project.basedir.toPath()
def src = base.resolve('src/main/java')
def dst = Paths.get(project.build.directory, 'staged-sources', 'main')
def listFile = base.resolve('build/excluded-sources.txt')
def patterns = Files.exists(listFile) ?
    Files.readAllLines(listFile).collect { it.replaceAll(/#.*/, '').trim() }.findAll { it } : []
def fs = FileSystems.default
def matchers = patterns.findAll { !it.startsWith('!') }.collect { fs.getPathMatcher('glob:' + it) }
def kept = patterns.findAll { it.startsWith('!') }.collect { fs.getPathMatcher('glob:' + it.substring(1)) }
def excluded = { Path rel -> matchers.any { it.matches(rel) } && !kept.any { it.matches(rel) } }

def keep = [] as Set
int copied = 0, skipped = 0
Files.walk(src).withCloseable { st ->
  st.filter { Files.isRegularFile(it) }.each { Path f ->
    Path rel = src.relativize(f)
    if (excluded(rel)) { skipped++; return }
    Path out = dst.resolve(rel.toString())
    keep << out
    if (!Files.exists(out) || Files.getLastModifiedTime(out) != Files.getLastModifiedTime(f)) {
      Files.createDirectories(out.parent)
      Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES)
      copied++
    }
  }
}
if (Files.exists(dst)) {
  Files.walk(dst).withCloseable { st -> st.filter { Files.isRegularFile(it) && !keep.contains(it) }.toList() }
      .each { Files.delete(it) }
}
log.info("staged sources: ${keep.size()} files (${copied} copied), ${skipped} excluded by ${listFile.fileName}")

def stubs = base.resolve('stubs/java')
if (Files.isDirectory(stubs)) project.addCompileSourceRoot(stubs.toString())
def serverJava = base.resolve('stubs/server/java')   // the server's stand-in: javac test-compile too
if (Files.isDirectory(serverJava)) project.addTestCompileSourceRoot(serverJava.toString())
def serverData = base.resolve('stubs/server/data')
if (Files.isDirectory(serverData)) {
  def r = new org.apache.maven.model.Resource()
  r.directory = serverData.toString()
  r.targetPath = 'server'
  project.addTestResource(r)
}
